/*
 * Builds goods receipt notes with the goodsReceiptNoteService bean of the started application
 * from saved shipments, shipment items, receipts and receipt items.
 */
package org.valdano.warehouse

import grails.boot.GrailsApp
import org.springframework.context.ConfigurableApplicationContext
import org.valdano.warehouse.core.Location
import org.valdano.warehouse.inventory.InventoryItem
import org.valdano.warehouse.product.Product
import org.valdano.warehouse.receiving.*
import org.valdano.warehouse.shipping.Shipment
import org.valdano.warehouse.shipping.ShipmentItem
import org.valdano.warehouse.shipping.ShipmentStatusCode
import spock.lang.Shared
import spock.lang.Specification

import static org.valdano.warehouse.receiving.GoodsReceiptNoteItemStatus.*
import static org.valdano.warehouse.receiving.ReceiptStatusCode.PENDING
import static org.valdano.warehouse.receiving.ReceiptStatusCode.RECEIVED

class GoodsReceiptNoteSpec extends Specification {

    /**
     * Started once before the first feature and closed in cleanupSpec; port 0 lets Spring Boot
     * pick a free port. Both features share this context and its datastore, which nothing clears
     * between them, so entities saved in the first feature remain during the second.
     */
    @Shared
    ConfigurableApplicationContext context = GrailsApp.run(Application, '--server.port=0')

    /**
     * Calendar months count from zero, so month 0 is January 2026; day(1) is the ship date and
     * day(28) is the expiry of each lot made by lot().
     */
    Date day(int day) {
        new GregorianCalendar(2026, 0, day).time
    }

    Product product(String code) {
        new Product(productCode: code, name: "Product $code", unitOfMeasure: 'EA').save(failOnError: true)
    }

    InventoryItem lot(Product product, String lotNumber) {
        new InventoryItem(product: product, lotNumber: lotNumber, expirationDate: day(28)).save(failOnError: true)
    }

    Shipment newShipment() {
        new Shipment(shipmentNumber: 'S1', currentStatus: ShipmentStatusCode.SHIPPED, origin: new Location(name: 'Depot'),
            destination: new Location(name: 'Ward'), actualShippingDate: day(1), shipmentItems: [] as Set, receipts: [] as Set).save(failOnError: true)
    }

    /**
     * Saves the receipt and also adds it to the shipment's receipts set, so the in-memory shipment
     * carries it as well as the stored record.
     */
    Receipt receipt(Shipment shipment, ReceiptStatusCode code, int delivered) {
        Receipt receipt = new Receipt(shipment: shipment, receiptStatusCode: code, actualDeliveryDate: day(delivered)).save(failOnError: true)
        shipment.receipts << receipt
        receipt
    }

    /**
     * A shipment item and its receipt items, which receive its own product and lot unless given others.
     */
    ShipmentItem item(Shipment shipment, Map values, List<Map> received) {
        ShipmentItem shipmentItem = new ShipmentItem([shipment: shipment] + values).save(failOnError: true)
        // Each receipt item starts from the shipment item's product and lot with quantityReceived
        // 0, and the given map is added last, so its keys win. For example, [receipt: second,
        // inventoryItem: lot(bandage, 'LZ')] keeps the bandage product and receives 0 of lot LZ.
        shipmentItem.receiptItems = received.collect { Map receiptItem ->
            new ReceiptItem([shipmentItem: shipmentItem, product: shipmentItem.product, inventoryItem: shipmentItem.inventoryItem,
                quantityReceived: 0] + receiptItem).save(failOnError: true)
        } as Set
        shipment.shipmentItems << shipmentItem
        shipmentItem
    }

    GoodsReceiptNoteDto note(Shipment shipment) {
        context.getBean('goodsReceiptNoteService').buildGoodsReceiptNote(shipment.id)
    }

    def "a note: lines in sort order, quantities by receipt, statuses, cross-outs and split items"() {
        given:
        Product aspirin = product('A')
        Product bandage = product('B')
        Shipment shipment = newShipment()
        Receipt first = receipt(shipment, RECEIVED, 2)
        Receipt second = receipt(shipment, RECEIVED, 5)
        Receipt pending = receipt(shipment, PENDING, 6)
        // Aspirin lot LA, 10 shipped: the received receipts give 4 + 6 = 10, so 0 remains and the
        // status is COMPLETE. The 5 on the pending receipt and its 'late' comment are expected to
        // be left out.
        item(shipment, [product: aspirin, inventoryItem: lot(aspirin, 'LA'), quantity: 10, sortOrder: 2], [[receipt: second, quantityReceived: 6,
            comment: 'ok'], [receipt: first, quantityReceived: 4, comment: 'ok'], [receipt: pending, quantityReceived: 5, comment: 'late']])
        // Bandage, 10 shipped: 2 of LB, 0 of LZ and 3 of LW give 5 received and 5 remaining. With
        // other lots received, lotCrossedOut is expected true, and the zero-quantity LZ group is
        // expected to be absent from splitItems.
        item(shipment, [product: bandage, inventoryItem: lot(bandage, 'LB'), quantity: 10, sortOrder: 1], [[receipt: second, quantityReceived: 2],
            [receipt: second, inventoryItem: lot(bandage, 'LZ'), sortOrder: 1], [receipt: first, inventoryItem: lot(bandage, 'LW'), quantityReceived: 3]])
        // This item has no sortOrder and no lot. Receiving 7 against 5 shipped gives 5 - 7 = -2
        // remaining and status OVER.
        item(shipment, [product: product('C'), quantity: 5], [[receipt: first, quantityReceived: 7]])
        // Product X is received in place of aspirin. 3 received plus 5 canceled covers the 8
        // shipped, so 0 remains; CANCELED is expected, and both product and lot are crossed out.
        item(shipment, [product: aspirin, quantity: 8, sortOrder: 3], [[receipt: second, product: product('X'), quantityReceived: 3, quantityCanceled: 5]])

        when:
        GoodsReceiptNoteDto note = note(shipment)
        List<GoodsReceiptNoteOriginalItemDto> items = note.items

        // lastReceiptDate is day(5) from the later received receipt, not day(6) from the pending
        // one, and only the two received receipts are listed.
        then:
        [note.shipmentNumber, note.statusCode, note.originName, note.destinationName, note.dateShipped, note.lastReceiptDate] ==
            ['S1', ShipmentStatusCode.SHIPPED, 'Depot', 'Ward', day(1), day(5)]
        note.receipts*.id.sort() == [first.id, second.id].sort()
        // The order C, B, A, A follows sortOrder null, 1, 2, 3, and index numbers the lines from 1
        // after sorting.
        items*.index == [1, 2, 3, 4]
        items*.productCode == ['C', 'B', 'A', 'A']
        items*.status == [OVER, REMAINING, COMPLETE, CANCELED]
        items*.quantityShipped == [5, 10, 10, 8]
        items*.totalQuantityReceived == [7, 5, 10, 3]
        items*.quantityCanceled == [0, 0, 0, 5]
        items*.quantityRemaining == [-2, 5, 0, 0]
        items*.productCrossedOut == [false, false, false, true]
        items*.lotCrossedOut == [false, true, false, true]
        [items[2].productName, items[2].unitOfMeasure, items[2].lotNumber, items[2].expirationDate] == ['Product A', 'EA', 'LA', day(28)]
        items[2].quantityReceivedByReceiptId == [(first.id): 4, (second.id): 6]
        items[2].comments == ['ok']
        items[2].splitItems == []
        items[1].splitItems.collect { [it.lotNumber, it.productDisplayed, it.quantityReceivedByReceiptId, it.totalQuantityReceived] } ==
            [['LW', false, [(first.id): 3, (second.id): 0], 3], ['LB', false, [(first.id): 0, (second.id): 2], 2]]
        items[3].splitItems.collect { [it.productCode, it.productName, it.productDisplayed, it.lotNumber, it.totalQuantityReceived] } ==
            [['X', 'Product X', true, null, 3]]
    }

    def "branches: canceled before over, zero-quantity group dropped, only pending receipts, unknown shipment"() {
        given:
        Product cotton = product('C')
        Shipment shipment = newShipment()
        Receipt received = receipt(shipment, RECEIVED, 2)
        // Here 2 are shipped, 5 received and 1 canceled. Over-receipt and cancellation meet, and
        // CANCELED is the expected status.
        item(shipment, [product: cotton, quantity: 2, sortOrder: 1], [[receipt: received, quantityReceived: 5, quantityCanceled: 1]])
        // The product X receipt item has quantity 0. It is expected to add no split item and no
        // cross-out, leaving the line COMPLETE at 2 of 2.
        item(shipment, [product: cotton, quantity: 2, sortOrder: 2], [[receipt: received, quantityReceived: 2],
            [receipt: received, product: product('X')]])
        Shipment waiting = newShipment()
        item(waiting, [product: cotton, quantity: 4], [[receipt: receipt(waiting, PENDING, 3), quantityReceived: 4]])

        when:
        List<GoodsReceiptNoteOriginalItemDto> items = note(shipment).items
        GoodsReceiptNoteDto pending = note(waiting)

        then:
        items*.status == [CANCELED, COMPLETE]
        items[1].productCrossedOut == false
        items[1].lotCrossedOut == false
        items[1].splitItems == []
        pending.lastReceiptDate == null
        pending.receipts == []
        pending.items*.status == [REMAINING]
        pending.items*.totalQuantityReceived == [0]

        // An id that matches no shipment is expected to raise IllegalStateException from the
        // service.
        when:
        context.getBean('goodsReceiptNoteService').buildGoodsReceiptNote('unknown')

        then:
        thrown(IllegalStateException)
    }

    def cleanupSpec() {
        context.close()
    }
}
