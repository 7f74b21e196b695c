/*
 * The data service of ProductGroup: delete, get, save.
 */
package org.valdano.warehouse.product

interface ProductGroupDataService {
    void delete(String id)

    ProductGroup get(String id)

    ProductGroup save(ProductGroup productGroup)
}
