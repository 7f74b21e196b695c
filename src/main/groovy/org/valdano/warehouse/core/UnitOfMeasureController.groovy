/*
 * Serves UnitOfMeasure records through inherited Grails REST actions and scaffolding.
 */
package org.valdano.warehouse.core

import grails.rest.RestfulController

class UnitOfMeasureController extends RestfulController<UnitOfMeasure> {
    static scaffold  = UnitOfMeasure

    UnitOfMeasureController() {
        // RestfulController needs the domain class to query and bind resources.
        super(UnitOfMeasure)
    }
}
