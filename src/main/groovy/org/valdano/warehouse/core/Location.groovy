/*
 * A named location; a location that holds stock has an inventory.
 */
package org.valdano.warehouse.core

import org.valdano.warehouse.inventory.Inventory
import grails.gorm.annotation.Entity

@Entity
class Location {
    String id
    String name
    Inventory inventory

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        inventory nullable: true
    }
}
