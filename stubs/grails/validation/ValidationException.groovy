/*
 * Stand-in for the Grails/GORM API (not served here): thrown by save(failOnError: true) on invalid data.
 */
package grails.validation

import org.springframework.validation.Errors

class ValidationException extends RuntimeException {
    final Errors errors

    ValidationException(String message, Errors errors) {
        super("$message: ${errors.fieldErrors*.defaultMessage.join(', ')}")
        this.errors = errors
    }
}
