/*
 * One item of an invoice: a quantity and its amount.
 */
package org.valdano.warehouse.invoice

import grails.gorm.annotation.Entity

@Entity
class InvoiceItem {
    String id
    Integer quantity
    BigDecimal amount

    static mapping = {
        id generator: 'uuid'
    }
}
