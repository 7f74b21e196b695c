/*
 * A named location group record, kept as an entity with a UUID id.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class LocationGroup {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
