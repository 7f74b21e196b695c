/*
 * A GORM entity holding a supplier's name, organization and pending counts, with UUID ids and
 * read-only second-level caching.
 */
package org.valdano.warehouse.core

import grails.gorm.annotation.Entity

@Entity
class Supplier {
    String name
    Organization organization

    Integer pendingShipmentsCount
    Integer pendingOrdersCount

    static mapping = {
        id generator: 'uuid'
        version false
        cache usage: "read-only"
    }

    static transients = ['organizationId']
}
