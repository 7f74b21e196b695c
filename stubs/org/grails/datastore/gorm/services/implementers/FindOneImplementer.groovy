/*
 * Stand-in for the Grails/GORM API (not served here): names the implementer of a data service's findone method.
 */
package org.grails.datastore.gorm.services.implementers

class FindOneImplementer {
}
