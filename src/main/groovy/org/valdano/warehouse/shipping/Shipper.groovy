/*
 * A named shipper used in shipping.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity

@Entity
class Shipper {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
