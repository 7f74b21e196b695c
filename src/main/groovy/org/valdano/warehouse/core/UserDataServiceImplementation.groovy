/*
 * Looks up, saves and deletes User records by string id for the GORM data service registered as
 * userGormService.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import groovy.transform.CompileStatic

@Service(name = "userGormService", value = User)
@CompileStatic
class UserDataServiceImplementation implements UserDataService {

    @ReadOnly
    User get(String id) {
        User.get(id)
    }

    @Transactional
    User save(User user) {
        // failOnError makes a validation failure throw rather than return null.
        user.save(failOnError: true)
    }

    @Transactional
    void delete(String id) {
        User user = User.get(id)
        // An unknown id is silently ignored.
        if (user != null) {
            user.delete()
        }
    }
}
