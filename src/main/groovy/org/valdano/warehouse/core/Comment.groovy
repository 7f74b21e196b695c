/*
 * A comment entered in the application, kept as an entity with a UUID id.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class Comment {
    String id
    String comment

    static mapping = {
        id generator: 'uuid'
    }
}
