/*
 * Serves TransactionType records through Grails REST and scaffolded controller actions.
 */
package org.valdano.warehouse.inventory

import grails.rest.RestfulController

class TransactionTypeController extends RestfulController<TransactionType> {

    static scaffold = TransactionType

    TransactionTypeController() {
        // False means not read-only, so write actions stay enabled.
        super(TransactionType, false)
    }

}
