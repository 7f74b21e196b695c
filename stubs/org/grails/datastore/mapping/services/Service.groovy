/*
 * Stand-in for the Grails/GORM API (not served here): a data service bound to a datastore, which the application sets by name.
 */
package org.grails.datastore.mapping.services

import org.grails.datastore.mapping.core.Datastore

trait Service<T> {
    Datastore datastore
}
