/*
 * Stores a named expression with a description as a Grails domain entity; Jackson serialization
 * omits the listed GORM bookkeeping properties.
 */
package org.valdano.warehouse.reporting

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

/**
 * A named indicator defined by an expression.
 */
@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties',
                       'metaClass','tenantId','dbo'])
@Entity
class Indicator {

	String id
	String name
	String description
	String expression

    /**
     * GORM fills both timestamps automatically.
     */
    Date lastUpdated
    Date dateCreated

    /**
     * Ids are generated as UUID strings.
     */
    static mapping = {
        id generator: 'uuid'
    }

	static constraints = {
	}

	static transients = []
}
