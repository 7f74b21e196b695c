/*
 * Builds a read-only goods receipt note for one shipment. Only receipts in RECEIVED status count,
 * and those receipts give the per-receipt columns used on every line. Each shipment item becomes a
 * numbered line, starting at 1 in the shipment's sort order, showing shipped, received, canceled
 * and remaining quantities. Received receipt items are grouped by product and inventory item, and
 * a group that differs from what was shipped crosses the line out and is listed as a split item.
 * Remaining quantity comes from the injected calculator and, with canceled quantity, sets each
 * line's status.
 */
package org.valdano.warehouse.receiving

import grails.gorm.transactions.Transactional
import org.valdano.warehouse.product.Product
import org.valdano.warehouse.shipping.Shipment
import org.valdano.warehouse.shipping.ShipmentItem

@Transactional(readOnly = true)
class GoodsReceiptNoteService {

    ShipmentReceivingCalculator shipmentReceivingCalculator

    /**
     * An unknown id throws rather than returning an empty note.
     */
    GoodsReceiptNoteDto buildGoodsReceiptNote(String shipmentId) {
        Shipment shipment = Shipment.get(shipmentId)
        if (!shipment) {
            throw new IllegalStateException("Unable to locate shipment ${shipmentId}")
        }

        // A null receipts collection is treated as empty, which leaves lastReceiptDate null and
        // every per-receipt map empty.
        List<Receipt> receivedReceipts = (shipment.receipts ?: [])
            .findAll { Receipt receipt -> receipt.receiptStatusCode == ReceiptStatusCode.RECEIVED } as List<Receipt>

        new GoodsReceiptNoteDto(
            shipmentNumber: shipment.shipmentNumber,
            description: shipment.description,
            statusCode: shipment.status?.code,
            originName: shipment.origin?.name,
            destinationName: shipment.destination?.name,
            dateShipped: shipment.actualShippingDate,
            lastReceiptDate: receivedReceipts*.actualDeliveryDate.max(),
            receipts: receivedReceipts.collect { Receipt receipt -> GoodsReceiptNoteReceiptDto.from(receipt) },
            items: shipment.sortShipmentItemsBySortOrder().indexed(1)
                .collect { Integer index, ShipmentItem shipmentItem ->
                    buildOriginalItem(shipmentItem, index, receivedReceipts)
                }
        )
    }

    /**
     * Reads only receipt items on RECEIVED receipts, so canceled or pending receipts never change
     * the line's totals or crossings.
     */
    private GoodsReceiptNoteOriginalItemDto buildOriginalItem(ShipmentItem shipmentItem,
                                                               Integer index,
                                                               List<Receipt> receivedReceipts) {
        List<ReceiptItem> receivedReceiptItems = findReceivedReceiptItems(shipmentItem)
        // Group received items by (product, lot). A group whose product differs from the shipped one
        // crosses out the product (and with it the lot); a group whose lot differs crosses out the lot.
        // When the lot is crossed out, every group is listed as a split item.
        List<List<ReceiptItem>> productLotGroups = groupByProductAndLot(receivedReceiptItems)
        // Groups are compared through their first item, which shares the grouping key with the
        // rest of its group. Groups that received nothing were already dropped, so a zero-quantity
        // line with another product does not cross anything out.
        Boolean productCrossedOut = productLotGroups
            .any { List<ReceiptItem> productLotGroup -> productLotGroup.first().product != shipmentItem.product }
        // A crossed-out product always crosses out the lot too. Two null lot numbers compare
        // equal, so an item with no lot received without a lot is not crossed out.
        boolean lotCrossedOut = productCrossedOut || productLotGroups
            .any { List<ReceiptItem> productLotGroup -> getLotNumber(productLotGroup.first()) != getLotNumber(shipmentItem) }

        int totalQuantityReceived = sumQuantityReceived(receivedReceiptItems)
        int quantityCanceled = sumQuantityCanceled(receivedReceiptItems)
        // Outstanding quantity comes from the shipment receiving calculator.
        int quantityRemaining = shipmentReceivingCalculator.getShipmentItemQuantityRemaining(shipmentItem)

        // When the lot is not crossed out, the line shows no split items, even if several groups
        // exist.
        new GoodsReceiptNoteOriginalItemDto(
            index: index,
            productCode: shipmentItem.product?.productCode,
            productName: shipmentItem.product?.displayNameOrDefaultName,
            unitOfMeasure: shipmentItem.product?.unitOfMeasure,
            // The intended lot: the linked inventory item's lot number wins over the shipment item's own.
            lotNumber: getLotNumber(shipmentItem),
            expirationDate: shipmentItem.inventoryItem?.expirationDate ?: shipmentItem.expirationDate,
            quantityShipped: shipmentItem.quantity,
            quantityReceivedByReceiptId: sumQuantityReceivedByReceiptId(receivedReceiptItems, receivedReceipts),
            totalQuantityReceived: totalQuantityReceived,
            quantityCanceled: quantityCanceled,
            quantityRemaining: quantityRemaining,
            status: resolveStatus(quantityRemaining, quantityCanceled),
            comments: receivedReceiptItems*.comment.findAll().unique(),
            productCrossedOut: productCrossedOut,
            lotCrossedOut: lotCrossedOut,
            splitItems: lotCrossedOut
                ? productLotGroups.collect { List<ReceiptItem> productLotGroup ->
                    buildSplitItem(productLotGroup, receivedReceipts, productCrossedOut)
                }
                : []
        )
    }

    /**
     * productDisplayed is the line's productCrossedOut flag, so split rows show a product only
     * when it differs from the shipped one.
     */
    private GoodsReceiptNoteSplitItemDto buildSplitItem(List<ReceiptItem> productLotGroup,
                                                         List<Receipt> receivedReceipts,
                                                         boolean productDisplayed) {
        ReceiptItem firstReceiptItem = productLotGroup.first()
        Product product = firstReceiptItem.product

        new GoodsReceiptNoteSplitItemDto(
            productCode: product?.productCode,
            productName: product?.displayNameOrDefaultName,
            unitOfMeasure: product?.unitOfMeasure,
            productDisplayed: productDisplayed,
            lotNumber: getLotNumber(firstReceiptItem),
            expirationDate: firstReceiptItem.inventoryItem?.expirationDate ?: firstReceiptItem.expirationDate,
            quantityReceivedByReceiptId: sumQuantityReceivedByReceiptId(productLotGroup, receivedReceipts),
            totalQuantityReceived: sumQuantityReceived(productLotGroup)
        )
    }

    /**
     * Items are ordered by receipt first, then original lines before other lines, then by
     * sortOrder with null counted as 0. Each comparison that returns 0 falls through the Elvis
     * chain to the next one.
     */
    private List<ReceiptItem> findReceivedReceiptItems(ShipmentItem shipmentItem) {
        (shipmentItem.receiptItems ?: [])
            .findAll { ReceiptItem receiptItem -> receiptItem.receipt?.receiptStatusCode == ReceiptStatusCode.RECEIVED }
            .sort { ReceiptItem a, ReceiptItem b ->
                (a.receipt <=> b.receipt) ?:
                    (b.isOriginalLine() <=> a.isOriginalLine()) ?:
                        ((a.sortOrder ?: 0) <=> (b.sortOrder ?: 0))
            }
    }

    /**
     * groupBy keeps first-seen order, so groups follow the sorted item order. For example, if lot
     * A received 5 and lot B received 0, only lot A's group remains.
     */
    private List<List<ReceiptItem>> groupByProductAndLot(List<ReceiptItem> receiptItems) {
        receiptItems.groupBy { ReceiptItem receiptItem -> [receiptItem.product?.id, receiptItem.inventoryItem?.id] }
            .values()
            .findAll { List<ReceiptItem> productLotGroup -> sumQuantityReceived(productLotGroup) > 0 } as List<List<ReceiptItem>>
    }

    /**
     * The inventory item's lot wins; a missing or blank lot on both ends as null.
     */
    private String getLotNumber(ShipmentItem shipmentItem) {
        shipmentItem.inventoryItem?.lotNumber ?: shipmentItem.lotNumber ?: null
    }

    private String getLotNumber(ReceiptItem receiptItem) {
        receiptItem.inventoryItem?.lotNumber ?: receiptItem.lotNumber ?: null
    }

    /**
     * A null quantity counts as 0, and an empty list sums to 0.
     */
    private int sumQuantityReceived(List<ReceiptItem> receiptItems) {
        receiptItems.sum(0) { ReceiptItem receiptItem -> receiptItem.quantityReceived ?: 0 } as int
    }

    private int sumQuantityCanceled(List<ReceiptItem> receiptItems) {
        receiptItems.sum(0) { ReceiptItem receiptItem -> receiptItem.quantityCanceled ?: 0 } as int
    }

    /**
     * The map holds one entry per received receipt, with 0 where this list has no items for it, so
     * every line and split row carries the same receipt keys.
     */
    private Map<String, Integer> sumQuantityReceivedByReceiptId(List<ReceiptItem> receiptItems,
                                                                List<Receipt> receivedReceipts) {
        // Items come from RECEIVED receipts only, so receipt is set here.
        Map receiptItemsByReceiptId = receiptItems.groupBy { ReceiptItem receiptItem -> receiptItem.receipt.id }
        receivedReceipts.collectEntries { Receipt receipt ->
            [(receipt.id): sumQuantityReceived(receiptItemsByReceiptId[receipt.id] ?: [])]
        }
    }

    /**
     * Canceled takes precedence. For example, remaining 0 with canceled 3 gives CANCELED,
     * remaining 0 with canceled 0 gives COMPLETE, remaining -2 gives OVER, and remaining 4 gives
     * REMAINING.
     */
    private GoodsReceiptNoteItemStatus resolveStatus(int quantityRemaining, int quantityCanceled) {
        if (quantityCanceled > 0) {
            return GoodsReceiptNoteItemStatus.CANCELED
        }
        if (quantityRemaining == 0) {
            return GoodsReceiptNoteItemStatus.COMPLETE
        }
        quantityRemaining < 0 ? GoodsReceiptNoteItemStatus.OVER : GoodsReceiptNoteItemStatus.REMAINING
    }

}
