/*
 * A received receipt as a column of a goods receipt note.
 */
package org.valdano.warehouse.receiving

class GoodsReceiptNoteReceiptDto {
    String id
    Date actualDeliveryDate

    static GoodsReceiptNoteReceiptDto from(Receipt receipt) {
        new GoodsReceiptNoteReceiptDto(id: receipt.id, actualDeliveryDate: receipt.actualDeliveryDate)
    }
}
