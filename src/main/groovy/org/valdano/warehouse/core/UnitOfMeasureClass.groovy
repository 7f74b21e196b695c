/*
 * A named unit of measure class record, kept as an entity with a UUID id.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class UnitOfMeasureClass {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
