/*
 * Loads a LocationGroup by id inside a read-only transaction and saves one inside a writable
 * transaction, exposed as a GORM data service.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(value=LocationGroup, name="locationGroupDataService")
abstract class LocationGroupDataServiceImplementation implements LocationGroupDataService {

    @ReadOnly
    LocationGroup get(String id) {
        return LocationGroup.get(id)
    }

    @Transactional
    LocationGroup save(LocationGroup locationGroup) {
        // failOnError makes invalid data throw a ValidationException instead of returning null.
        return locationGroup.save(failOnError: true)
    }

}
