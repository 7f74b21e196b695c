/*
 * Deletes a ProductSupplierPreference by its id within one transaction, supplying the delete
 * method of ProductSupplierPreferenceDataService under the bean name
 * productSupplierPreferenceDataService.
 */
package org.valdano.warehouse.product

import grails.gorm.services.Service
import grails.gorm.transactions.Transactional

import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.DeleteImplementer

/**
 * GORM service implementation for the domain ProductSupplierPreference
 */
@Service(value = ProductSupplierPreference, name = 'productSupplierPreferenceDataService')
class ProductSupplierPreferenceDataServiceImplementation implements ProductSupplierPreferenceDataService {

    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(String id) {
        ProductSupplierPreference obj = ProductSupplierPreference.get(id)
        // An unknown id yields null from get, so the call ends without deleting or raising an
        // error.
        if (obj != null) {
            obj.delete()
        }
    }
}
