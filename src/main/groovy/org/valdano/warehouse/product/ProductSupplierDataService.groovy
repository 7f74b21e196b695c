/*
 * The data service of ProductSupplier: delete, get, save.
 */
package org.valdano.warehouse.product

interface ProductSupplierDataService {
    void delete(String id)

    ProductSupplier get(String id)

    ProductSupplier save(ProductSupplier productSupplier)
}
