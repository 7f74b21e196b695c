package org.valdano.warehouse.shipping

class ReferenceNumberController {
    /**
     * Grails scaffolding generates the standard create, read, update and delete actions for
     * ReferenceNumber.
     */
    static scaffold = ReferenceNumber
}
