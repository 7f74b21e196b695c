/*
 * One line of a goods receipt note: a shipment item with what was received of it.
 */
package org.valdano.warehouse.receiving

class GoodsReceiptNoteOriginalItemDto {
    Integer index
    String productCode
    String productName
    String unitOfMeasure
    String lotNumber
    Date expirationDate
    Integer quantityShipped
    Map<String, Integer> quantityReceivedByReceiptId
    Integer totalQuantityReceived
    Integer quantityCanceled
    Integer quantityRemaining
    GoodsReceiptNoteItemStatus status
    List<String> comments
    Boolean productCrossedOut
    Boolean lotCrossedOut
    List<GoodsReceiptNoteSplitItemDto> splitItems
}
