/*
 * The stock level settings of one product in one inventory.
 */
package org.valdano.warehouse.inventory

import org.valdano.warehouse.product.Product
import grails.gorm.annotation.Entity

@Entity
class InventoryLevel {
    String id
    Inventory inventory
    Product product

    static mapping = {
        id generator: 'uuid'
    }
}
