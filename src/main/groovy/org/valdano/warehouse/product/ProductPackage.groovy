/*
 * A named package of a product holding a quantity of it.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class ProductPackage {
    String id
    Product product
    String name
    Integer quantity

    static mapping = {
        id generator: 'uuid'
    }
}
