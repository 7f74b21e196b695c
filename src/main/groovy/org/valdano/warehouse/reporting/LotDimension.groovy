/*
 * Grails domain class holding lot details for reporting: a required inventory item id and product
 * code, plus an optional lot number and expiration date.
 */
package org.valdano.warehouse.reporting

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

/**
 * Represents the Lot Dimension Data
 */
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
@Entity
class LotDimension {

    String lotNumber
    String productCode
    Date expirationDate
    String inventoryItemId

    /**
     * Hibernate's increment generator assigns the current maximum id plus one.
     */
    static mapping = {
        id generator: 'increment'
        cache true
    }

    static constraints = {
        inventoryItemId(nullable: false)
        productCode(nullable: false)
        lotNumber(nullable: true)
        expirationDate(nullable: true)
    }

    /**
     * An empty list means every declared property is persisted.
     */
    static transients = []
}
