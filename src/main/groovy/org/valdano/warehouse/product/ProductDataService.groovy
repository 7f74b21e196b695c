/*
 * The data service of Product: get, save, delete.
 */
package org.valdano.warehouse.product

interface ProductDataService {
    Product get(String id)

    Product save(Product product)

    void delete(String id)
}
