/*
 * A product and lot received in place of, or beside, what a goods receipt note line shipped.
 */
package org.valdano.warehouse.receiving

class GoodsReceiptNoteSplitItemDto {
    String productCode
    String productName
    String unitOfMeasure
    Boolean productDisplayed
    String lotNumber
    Date expirationDate
    Map<String, Integer> quantityReceivedByReceiptId
    Integer totalQuantityReceived
}
