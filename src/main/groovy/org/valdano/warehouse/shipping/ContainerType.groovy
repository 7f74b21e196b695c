/*
 * A named container type used in shipping.
 */
package org.valdano.warehouse.shipping

import grails.gorm.annotation.Entity

@Entity
class ContainerType {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
