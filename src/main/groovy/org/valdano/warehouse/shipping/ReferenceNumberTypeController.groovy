/*
 * Exposes ReferenceNumberType records through Grails REST and scaffolded controller actions.
 */
package org.valdano.warehouse.shipping

import grails.rest.RestfulController

class ReferenceNumberTypeController extends RestfulController<ReferenceNumberType> {
    
    def static scaffold = ReferenceNumberType

    ReferenceNumberTypeController() {
        // False marks the resource writable, so create, update and delete stay enabled.
        super(ReferenceNumberType, false)
    }

}
