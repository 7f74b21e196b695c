/*
 * The status of one line of a goods receipt note.
 */
package org.valdano.warehouse.receiving

enum GoodsReceiptNoteItemStatus {
    CANCELED, COMPLETE, OVER, REMAINING
}
