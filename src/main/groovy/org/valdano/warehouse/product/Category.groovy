/*
 * A named category of products.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class Category {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
