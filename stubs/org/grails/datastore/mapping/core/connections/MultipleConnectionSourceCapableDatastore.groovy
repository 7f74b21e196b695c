/*
 * Stand-in for the Grails/GORM API (not served here): a datastore with named connections.
 */
package org.grails.datastore.mapping.core.connections

import org.grails.datastore.mapping.core.Datastore

interface MultipleConnectionSourceCapableDatastore extends Datastore {
    Datastore getDatastoreForConnection(String connectionName)
}
