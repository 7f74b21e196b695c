/*
 * One line of a transaction: a quantity of an inventory item, with the product and bin location where given.
 */
package org.valdano.warehouse.inventory

import org.valdano.warehouse.core.Location
import org.valdano.warehouse.product.Product
import grails.gorm.annotation.Entity

@Entity
class TransactionEntry {
    String id
    Transaction transaction
    InventoryItem inventoryItem
    Product product
    Location binLocation
    Integer quantity

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        product nullable: true
        binLocation nullable: true
    }
}
