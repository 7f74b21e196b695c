/*
 * An identifier given to a shipment, of one reference number type.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity

@Entity
class ReferenceNumber {
    String id
    String identifier
    ReferenceNumberType referenceNumberType

    static mapping = {
        id generator: 'uuid'
    }
}
