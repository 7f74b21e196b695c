/*
 * Exposes ContainerType records as a Grails REST controller, with scaffolding enabled.
 */
package org.valdano.warehouse.shipping

import grails.rest.RestfulController

class ContainerTypeController extends RestfulController<ContainerType> {
    static scaffold = ContainerType

    ContainerTypeController() {
        // Passing false as readOnly allows create, update and delete actions, not just reads.
        super(ContainerType, false)
    }
}
