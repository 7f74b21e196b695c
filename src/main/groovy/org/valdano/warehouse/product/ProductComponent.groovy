/*
 * A quantity of one product used to assemble another.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class ProductComponent {
    String id
    Product assemblyProduct
    Product componentProduct
    BigDecimal quantity

    static mapping = {
        id generator: 'uuid'
    }
}
