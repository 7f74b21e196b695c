/*
 * A unit of measure with its name and code.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class UnitOfMeasure {
    String id
    String name
    String code

    static mapping = {
        id generator: 'uuid'
    }
}
