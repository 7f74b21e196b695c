/*
 * A shipment from an origin to a destination, with its items and the receipts that received them.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity
import org.valdano.warehouse.core.Location
import org.valdano.warehouse.receiving.Receipt

@Entity
class Shipment {
    String id
    String shipmentNumber
    String description
    ShipmentStatusCode currentStatus
    Location origin
    Location destination
    Date actualShippingDate
    Set<ShipmentItem> shipmentItems
    Set<Receipt> receipts

    static hasMany = [shipmentItems: ShipmentItem, receipts: Receipt]

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        description nullable: true
        currentStatus nullable: true
        origin nullable: true
        destination nullable: true
        actualShippingDate nullable: true
    }

    ShipmentStatus getStatus() {
        new ShipmentStatus(code: currentStatus)
    }

    /**
     * Items without a sort order come first, as if it were 0.
     */
    List<ShipmentItem> sortShipmentItemsBySortOrder() {
        (shipmentItems ?: []).sort { ShipmentItem a, ShipmentItem b -> (a.sortOrder ?: 0) <=> (b.sortOrder ?: 0) }
    }
}
