/*
 * Implements ProductSupplierDataService with GORM calls on ProductSupplier, running deletes and
 * saves in write transactions and lookups read-only.
 */
package org.valdano.warehouse.product

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(value = ProductSupplier, name = "productSupplierGormService")
class ProductSupplierDataServiceImplementation implements ProductSupplierDataService, org.grails.datastore.mapping.services.Service<ProductSupplier> {
    @Override
    @Transactional
    void delete(String id) {
        ProductSupplier obj = ProductSupplier.get(id)
        // An unknown id is ignored, so deleting a missing supplier does nothing.
        if (obj != null) {
            obj.delete()
        }
    }

    @Override
    @ReadOnly
    ProductSupplier get(String id) {
        return ProductSupplier.get(id)
    }

    @Override
    @Transactional
    ProductSupplier save(ProductSupplier productSupplier) {
        // failOnError makes a failed validation throw rather than return null.
        return productSupplier.save(failOnError: true)
    }
}
