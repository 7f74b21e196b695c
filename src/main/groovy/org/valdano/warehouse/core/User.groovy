/*
 * A user of the application, known by a username.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class User {
    String id
    String username

    static mapping = {
        id generator: 'uuid'
    }
}
