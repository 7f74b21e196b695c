/*
 * Looks up the order by the request's id and returns it as JSON under a data key.
 */
package org.valdano.warehouse.api

import grails.converters.JSON
import org.valdano.warehouse.order.Order

class CombineShipmentApiController {

    def read() {
        def order = Order.get(params.id)
        render([data: order] as JSON)
    }
}
