/*
 * A named requisition with the events that happened to it.
 */
package org.valdano.warehouse.requisition

import org.valdano.warehouse.core.Event
import grails.gorm.annotation.Entity

@Entity
class Requisition {
    String id
    String name
    Set<Event> events

    static hasMany = [events: Event]

    static mapping = {
        id generator: 'uuid'
    }
}
