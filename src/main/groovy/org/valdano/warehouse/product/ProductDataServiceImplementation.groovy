/*
 * Serves product lookups, saves and deletes through GORM, each call running in its own read-only
 * or writable transaction.
 */
package org.valdano.warehouse.product

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(value = Product, name = "productDataService")
abstract class ProductDataServiceImplementation implements ProductDataService {

    @Override
    @ReadOnly
    Product get(String id) {
        return Product.get(id)
    }

    @Override
    @Transactional
    Product save(Product product) {
        // failOnError makes an invalid product throw instead of returning null.
        product.save(failOnError: true)
    }

    @Override
    @Transactional
    void delete(String id) {
        Product product = Product.get(id)
        // An unknown id simply deletes nothing.
        if (product) {
            product.delete()
        }
    }
}
