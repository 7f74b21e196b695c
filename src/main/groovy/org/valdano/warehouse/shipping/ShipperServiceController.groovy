/*
 * Serves Grails-scaffolded create, list, show, edit and delete pages for ShipperService records.
 */
package org.valdano.warehouse.shipping

class ShipperServiceController {

    /**
     * Grails generates these actions and views at runtime from this class.
     */
    static scaffold = ShipperService
}
