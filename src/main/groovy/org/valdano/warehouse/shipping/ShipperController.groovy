/*
 * Serves Shipper records through Grails REST and scaffolded CRUD actions.
 */
package org.valdano.warehouse.shipping

import grails.rest.RestfulController

class ShipperController extends RestfulController<Shipper> {
    static scaffold = Shipper

    ShipperController() {
        // Passing false leaves the controller writable, so save, update and delete stay enabled.
        super(Shipper, false)
    }
}
