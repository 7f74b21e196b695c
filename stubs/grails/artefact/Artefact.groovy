/*
 * Stand-in for the Grails/GORM API (not served here): marks a class as an artefact of the given kind.
 */
package grails.artefact

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface Artefact {
    String value()
}
