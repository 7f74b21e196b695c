/*
 * An event with a name and the date it took place.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class Event {
    String id
    String name
    Date eventDate

    static mapping = {
        id generator: 'uuid'
    }
}
