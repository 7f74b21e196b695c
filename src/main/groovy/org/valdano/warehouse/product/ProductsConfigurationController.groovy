/*
 * Renders the shared "/common/react" view for this controller's index action, without passing a
 * model.
 */
package org.valdano.warehouse.product

import grails.artefact.Artefact

@Artefact("Controller")
class ProductsConfigurationController {

    def index() {
        render(view: "/common/react")
    }

}
