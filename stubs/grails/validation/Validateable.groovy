/*
 * Stand-in for the Grails/GORM API (not served here): validates that every persistent property is set, unless
 * static constraints say nullable: true.
 */
package grails.validation

import org.grails.datastore.gorm.InMemoryDatastore
import org.springframework.validation.Errors
import org.springframework.validation.MapBindingResult

trait Validateable {
    private Errors validationErrors

    Errors getErrors() {
        validationErrors ?: (validationErrors = new MapBindingResult([:], getClass().simpleName))
    }

    boolean hasErrors() {
        getErrors().hasErrors()
    }

    boolean validate() {
        validationErrors = new MapBindingResult([:], getClass().simpleName)
        InMemoryDatastore.check(this, validationErrors)
        !validationErrors.hasErrors()
    }
}
