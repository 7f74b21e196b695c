/*
 * A quantity of a product shipped, with its lot, and the receipt items that received it.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity
import org.valdano.warehouse.inventory.InventoryItem
import org.valdano.warehouse.product.Product
import org.valdano.warehouse.receiving.ReceiptItem

@Entity
class ShipmentItem {
    String id
    Shipment shipment
    Product product
    InventoryItem inventoryItem
    String lotNumber
    Date expirationDate
    Integer quantity
    Integer sortOrder
    Set<ReceiptItem> receiptItems

    static hasMany = [receiptItems: ReceiptItem]

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        inventoryItem nullable: true
        lotNumber nullable: true
        expirationDate nullable: true
        sortOrder nullable: true
    }
}
