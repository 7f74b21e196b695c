/*
 * Removes and updates the items of prepayment invoices; an unknown item id throws.
 */
package org.valdano.warehouse.invoice

import grails.gorm.transactions.Transactional
import org.grails.web.json.JSONObject

@Transactional
class PrepaymentInvoiceService {

    void removeInvoiceItem(String id) {
        findInvoiceItem(id).delete()
    }

    /**
     * Binds the given values onto the item; invalid values throw a validation exception.
     */
    InvoiceItem updateInvoiceItem(String id, JSONObject jsonObject) {
        InvoiceItem invoiceItem = findInvoiceItem(id)
        invoiceItem.properties = jsonObject
        invoiceItem.save(failOnError: true)
    }

    private InvoiceItem findInvoiceItem(String id) {
        InvoiceItem invoiceItem = InvoiceItem.get(id)
        if (!invoiceItem) {
            throw new IllegalStateException("Unable to locate invoice item ${id}")
        }
        invoiceItem
    }
}
