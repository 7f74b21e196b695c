/*
 * A named kind of stock transaction.
 */
package org.valdano.warehouse.inventory

import grails.gorm.annotation.Entity

@Entity
class TransactionType {
    String id
    String name

    static mapping = {
        id generator: 'uuid'
    }
}
