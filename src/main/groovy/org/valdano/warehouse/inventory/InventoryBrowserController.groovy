/*
 * Grails controller whose index action redirects to an empty list action.
 */
package org.valdano.warehouse.inventory

class InventoryBrowserController {

    def index() {
        redirect(action: "list")
    }

    /**
     * Returns nothing, so Grails renders the view named list.
     */
    def list() {

    }
}
