/*
 * One lot of a product, with its lot number and expiration date where it has them.
 */
package org.valdano.warehouse.inventory

import org.valdano.warehouse.product.Product
import grails.gorm.annotation.Entity

@Entity
class InventoryItem {
    String id
    Product product
    String lotNumber
    Date expirationDate

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        lotNumber nullable: true
        expirationDate nullable: true
    }
}
