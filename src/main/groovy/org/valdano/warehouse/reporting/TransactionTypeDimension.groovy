/*
 * Stores transaction type details for reporting as a GORM-mapped entity, with an incrementing id
 * and an indexed transaction code.
 */
package org.valdano.warehouse.reporting

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

/**
 * Keeps Jackson from serializing persistence and metaclass internals into JSON.
 */
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
@Entity
class TransactionTypeDimension {

    String transactionTypeId
    String transactionCode
    String transactionTypeName

    static mapping = {
        id generator: 'increment'
        transactionCode indexColumn: [name: "transaction_code_idx"]
    }

    static constraints = {
    }

    static transients = []
}
