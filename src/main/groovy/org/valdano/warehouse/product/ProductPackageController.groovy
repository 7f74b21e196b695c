/*
 * Serves ProductPackage records through inherited REST and scaffolded CRUD actions.
 */
package org.valdano.warehouse.product

import grails.rest.RestfulController

class ProductPackageController extends RestfulController<ProductPackage> {
    /**
     * Grails scaffolding generates ProductPackage CRUD views.
     */
    static scaffold = ProductPackage

    ProductPackageController() {
        super(ProductPackage, false)
    }
}
