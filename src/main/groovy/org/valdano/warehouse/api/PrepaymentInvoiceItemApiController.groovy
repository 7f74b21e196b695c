/*
 * Serves delete and update requests for one prepayment invoice item by passing the id parameter,
 * plus the JSON body on update, to the prepayment invoice service.
 */
package org.valdano.warehouse.api

import org.grails.web.json.JSONObject
import org.valdano.warehouse.invoice.PrepaymentInvoiceService

/**
 * Handles REST-ful requests related to prepayment invoice items.
 */
class PrepaymentInvoiceItemApiController {

    PrepaymentInvoiceService prepaymentInvoiceService

    def delete() {
        prepaymentInvoiceService.removeInvoiceItem(params.id)
        return render(status: 204)
    }

    def update() {
        JSONObject jsonObject = request.JSON
        prepaymentInvoiceService.updateInvoiceItem(params.id, jsonObject)
        // Responds with a bare status, so clients must fetch the item again to see the updated
        // values.
        return render (status: 200)
    }

}
