/*
 * A named service that one shipper offers.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity

@Entity
class ShipperService {
    String id
    String name
    Shipper shipper

    static mapping = {
        id generator: 'uuid'
    }
}
