/*
 * A goods receipt note of one shipment: its header, the received receipts and one line for each
 * shipment item.
 */
package org.valdano.warehouse.receiving

import org.valdano.warehouse.shipping.ShipmentStatusCode

class GoodsReceiptNoteDto {
    String shipmentNumber
    String description
    ShipmentStatusCode statusCode
    String originName
    String destinationName
    Date dateShipped
    Date lastReceiptDate
    List<GoodsReceiptNoteReceiptDto> receipts
    List<GoodsReceiptNoteOriginalItemDto> items
}
