/*
 * Serves PaymentMethodType records through Grails REST and scaffolded CRUD actions.
 */
package org.valdano.warehouse.core

import grails.rest.RestfulController

class PaymentMethodTypeController extends RestfulController<PaymentMethodType> {
    static scaffold = PaymentMethodType

    PaymentMethodTypeController() {
        // Passing false keeps the controller writable, so save, update and delete stay enabled.
        super(PaymentMethodType, false)
    }
}
