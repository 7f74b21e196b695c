/*
 * Stand-in for the Grails/GORM API (not served here): names the association a data service method fetches with its owner.
 */
package grails.gorm.services

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface Join {
    String value()
}
