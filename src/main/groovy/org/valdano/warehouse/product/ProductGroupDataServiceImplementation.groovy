/*
 * Looks up, saves and deletes ProductGroup records, each call in its own transaction, with lookups
 * run read-only.
 */
package org.valdano.warehouse.product

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import groovy.transform.CompileStatic

/**
 * Domain datastore service implementation.
 * @see org.valdano.warehouse.product.ProductGroupDataService
 */
@Service(value = ProductGroup, name = "productGroupDataService")
@CompileStatic
class ProductGroupDataServiceImplementation implements ProductGroupDataService {

    @Override
    @Transactional
    void delete(String id) {
        ProductGroup obj = ProductGroup.get(id)
        // An unknown id is ignored, so repeating a delete does nothing instead of failing.
        if (obj != null) obj.delete()
    }

    @Override
    @ReadOnly
    ProductGroup get(String id) {
        return ProductGroup.get(id)
    }

    @Override
    @Transactional
    ProductGroup save(ProductGroup productGroup) {
        // failOnError makes a validation failure throw instead of returning null.
        productGroup.save(failOnError: true)
    }

}
