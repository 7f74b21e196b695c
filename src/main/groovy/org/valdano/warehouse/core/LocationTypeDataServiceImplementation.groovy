/*
 * Implements the LocationType data service: lookup, delete and save by string id, with writes run
 * in transactions and lookups read-only.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(LocationType)
abstract class LocationTypeDataServiceImplementation implements LocationTypeDataService {

    @Transactional
    @Override
    void delete(String id) {
        LocationType obj = LocationType.get(id)
        // An unknown id is silently ignored rather than raising an error.
        if (obj != null) {
            obj.delete()
        }
    }

    @ReadOnly
    @Override
    LocationType get(String id) {
        return LocationType.get(id)
    }

    @Transactional
    @Override
    LocationType save(LocationType locationType) {
        // failOnError makes a validation failure throw instead of returning null.
        locationType.save(failOnError: true)
    }
}
