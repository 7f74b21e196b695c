/*
 * The stock held at one location; transactions name the inventory they change.
 */
package org.valdano.warehouse.inventory

import grails.gorm.annotation.Entity

@Entity
class Inventory {
    String id

    static mapping = {
        id generator: 'uuid'
    }
}
