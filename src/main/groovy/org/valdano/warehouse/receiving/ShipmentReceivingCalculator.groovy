/*
 * Works out how much of a shipment item is still to be received.
 */
package org.valdano.warehouse.receiving

import org.springframework.stereotype.Component
import org.valdano.warehouse.shipping.ShipmentItem

@Component
class ShipmentReceivingCalculator {

    /**
     * The quantity shipped less what RECEIVED receipts received or canceled; negative when more
     * was received than shipped.
     */
    int getShipmentItemQuantityRemaining(ShipmentItem shipmentItem) {
        List<ReceiptItem> receiptItems = (shipmentItem.receiptItems ?: [])
            .findAll { ReceiptItem receiptItem -> receiptItem.receipt?.receiptStatusCode == ReceiptStatusCode.RECEIVED } as List<ReceiptItem>
        (shipmentItem.quantity ?: 0) - (receiptItems.sum(0) { ReceiptItem receiptItem ->
            (receiptItem.quantityReceived ?: 0) + (receiptItem.quantityCanceled ?: 0)
        } as int)
    }
}
