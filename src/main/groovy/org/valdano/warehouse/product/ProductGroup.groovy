/*
 * A named product group of products.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class ProductGroup {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
