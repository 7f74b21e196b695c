/*
 * Stand-in for the Grails/GORM API (not served here): the in-memory datastore needs no transaction, so this only marks the code.
 */
package grails.gorm.transactions

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface ReadOnly {

}
