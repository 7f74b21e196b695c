/*
 * A preference for one product supplier.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class ProductSupplierPreference {
    String id
    ProductSupplier productSupplier

    static mapping = {
        id generator: 'uuid'
    }
}
