/*
 * Renders the shared React host view for the stocklist management page.
 */
package org.valdano.warehouse.stocklist

class StocklistManagementController {

    def index() {
        render (view: "/common/react")
    }
}
