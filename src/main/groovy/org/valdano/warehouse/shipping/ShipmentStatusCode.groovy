/*
 * The states a shipment passes through.
 */
package org.valdano.warehouse.shipping

enum ShipmentStatusCode {
    PENDING, SHIPPED, PARTIALLY_RECEIVED, RECEIVED
}
