/*
 * An order with its number and name.
 */
package org.valdano.warehouse.order

import grails.gorm.annotation.Entity

@Entity
class Order {
    String id
    String orderNumber
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
