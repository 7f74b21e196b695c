/*
 * One receipt of a shipment, ordered by its delivery date and then its id.
 */
package org.valdano.warehouse.receiving

import grails.gorm.annotation.Entity
import org.valdano.warehouse.shipping.Shipment

@Entity
class Receipt implements Comparable<Receipt> {
    String id
    Shipment shipment
    ReceiptStatusCode receiptStatusCode
    Date actualDeliveryDate

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        actualDeliveryDate nullable: true
    }

    int compareTo(Receipt other) {
        (actualDeliveryDate <=> other.actualDeliveryDate) ?: (id <=> other.id)
    }
}
