/*
 * A named reference number type used in shipping.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity

@Entity
class ReferenceNumberType {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
