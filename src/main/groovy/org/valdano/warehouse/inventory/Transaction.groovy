/*
 * A stock transaction of one type on one inventory, at its transaction date.
 */
package org.valdano.warehouse.inventory

import grails.gorm.annotation.Entity

@Entity
class Transaction {
    String id
    TransactionType transactionType
    Inventory inventory
    Date transactionDate
    Date dateCreated

    static mapping = {
        id generator: 'uuid'
    }
}
