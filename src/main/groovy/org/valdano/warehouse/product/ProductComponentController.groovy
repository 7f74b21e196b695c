/*
 * Serves ProductComponent records through inherited REST actions and Grails scaffolding.
 */
package org.valdano.warehouse.product

import grails.rest.RestfulController

class ProductComponentController extends RestfulController<ProductComponent> {
    /**
     * Scaffolding generates CRUD actions and views for ProductComponent.
     */
    static scaffold = ProductComponent

    ProductComponentController() {
        super(ProductComponent, false)
    }
}
