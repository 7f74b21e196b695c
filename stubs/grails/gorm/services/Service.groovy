/*
 * Stand-in for the Grails/GORM API (not served here): marks a data service for the entity in value, registered as a bean under name.
 */
package grails.gorm.services

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface Service {
    Class value() default Object
    String name() default ''
}
