/*
 * A quantity of a shipment item received, or canceled, on one receipt, with the product and lot
 * actually received.
 */
package org.valdano.warehouse.receiving

import grails.gorm.annotation.Entity
import org.valdano.warehouse.inventory.InventoryItem
import org.valdano.warehouse.product.Product
import org.valdano.warehouse.shipping.ShipmentItem

@Entity
class ReceiptItem {
    String id
    Receipt receipt
    ShipmentItem shipmentItem
    Product product
    InventoryItem inventoryItem
    String lotNumber
    Date expirationDate
    Integer quantityReceived
    Integer quantityCanceled
    String comment
    Integer sortOrder

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        inventoryItem nullable: true
        lotNumber nullable: true
        expirationDate nullable: true
        quantityReceived nullable: true
        quantityCanceled nullable: true
        comment nullable: true
        sortOrder nullable: true
    }

    /**
     * True when this item receives the shipment item's own product and lot.
     */
    boolean isOriginalLine() {
        product == shipmentItem?.product &&
            (inventoryItem?.lotNumber ?: lotNumber) == (shipmentItem?.inventoryItem?.lotNumber ?: shipmentItem?.lotNumber)
    }
}
