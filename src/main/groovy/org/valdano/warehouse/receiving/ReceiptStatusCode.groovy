/*
 * The states of a receipt: only RECEIVED receipts count as received.
 */
package org.valdano.warehouse.receiving

enum ReceiptStatusCode {
    PENDING, RECEIVED
}
