/*
 * A named location role record, kept as an entity with a UUID id.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class LocationRole {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
