/*
 * The status of a shipment, as its status code.
 */
package org.valdano.warehouse.shipping

class ShipmentStatus {
    ShipmentStatusCode code
}
