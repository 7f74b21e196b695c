/*
 * Provides default Grails scaffolded CRUD actions for UnitOfMeasureClass records.
 */
package org.valdano.warehouse.core

class UnitOfMeasureClassController {
    /**
     * Grails generates the actions and views from the domain class at runtime.
     */
    static scaffold = UnitOfMeasureClass
}
