/*
 * Stand-in for the Grails/GORM API (not served here): a store of entities.
 */
package org.grails.datastore.mapping.core

interface Datastore {
}
