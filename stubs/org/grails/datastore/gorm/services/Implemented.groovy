/*
 * Stand-in for the Grails/GORM API (not served here): names the implementer that generated a data service method.
 */
package org.grails.datastore.gorm.services

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface Implemented {
    Class by()
}
