/*
 * The rate that converts one unit of measure into another.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class UnitOfMeasureConversion {
    String id
    UnitOfMeasure fromUnitOfMeasure
    UnitOfMeasure toUnitOfMeasure
    BigDecimal conversionRate

    static mapping = {
        id generator: 'uuid'
    }
}
