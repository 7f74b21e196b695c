/*
 * A product as one supplier offers it, under the supplier's code.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class ProductSupplier {
    String id
    Product product
    String code

    static mapping = {
        id generator: 'uuid'
    }
}
