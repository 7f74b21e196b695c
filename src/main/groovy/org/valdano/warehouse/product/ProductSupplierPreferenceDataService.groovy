/*
 * The data service of ProductSupplierPreference: delete.
 */
package org.valdano.warehouse.product

interface ProductSupplierPreferenceDataService {
    void delete(String id)
}
