/*
 * Serves Location lookup, save and delete through GORM, with reads in read-only transactions and
 * writes in write transactions.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(name = "locationGormService", value = Location)
class LocationDataServiceImplementation implements LocationDataService {
    @Transactional
    void delete(String id) {
        Location obj = Location.get(id)
        // A missing id is silently ignored.
        if (obj) {
            obj.delete()
        }
    }

    @ReadOnly
    Location get(String id) {
        return Location.get(id)
    }

    @Transactional
    Location save(Location location) {
        // Validation failures throw rather than returning null.
        return location.save(failOnError: true)
    }
}
