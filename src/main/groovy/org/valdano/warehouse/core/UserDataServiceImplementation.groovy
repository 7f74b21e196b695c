/*
 * Looks up, saves and deletes User records by string id for the GORM data service registered as
 * userGormService.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import groovy.transform.CompileStatic

@Service(name = "userGormService", value = org.valdano.warehouse.core.User)
@CompileStatic
class UserDataServiceImplementation implements org.valdano.warehouse.core.UserDataService {

    @ReadOnly
    org.valdano.warehouse.core.User get(String id) {
        org.valdano.warehouse.core.User.get(id)
    }

    @Transactional
    org.valdano.warehouse.core.User save(org.valdano.warehouse.core.User user) {
        // failOnError makes a validation failure throw rather than return null.
        user.save(failOnError: true)
    }

    @Transactional
    void delete(String id) {
        org.valdano.warehouse.core.User user = org.valdano.warehouse.core.User.get(id)
        // An unknown id is silently ignored.
        if (user != null) {
            user.delete()
        }
    }
}
