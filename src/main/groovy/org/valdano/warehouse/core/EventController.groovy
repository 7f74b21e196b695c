/*
 * Exposes Event records through inherited REST actions and Grails scaffolding.
 */
package org.valdano.warehouse.core

import grails.rest.RestfulController

/**
 * Scaffolded REST controller for the Event resource.
 */
class EventController extends RestfulController<Event> {

    /**
     * Grails reads this static property to generate scaffolded Event actions.
     */
    static scaffold = Event

    EventController() {
        super(Event, false)
    }
}
