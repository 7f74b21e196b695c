/*
 * The data service of ProductPackage: delete.
 */
package org.valdano.warehouse.product

interface ProductPackageDataService {
    void delete(String id)
}
