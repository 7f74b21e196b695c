/*
 * Stand-in for the Grails/GORM API (not served here): the query a data service method runs; its GString text is kept with its ${...} paths,
 * whose values the data service reads from the method's arguments.
 */
package grails.gorm.services

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import org.codehaus.groovy.transform.GroovyASTTransformationClass

@Retention(RetentionPolicy.RUNTIME)
@GroovyASTTransformationClass('grails.gorm.services.QueryTransformation')
@interface Query {
    String value()
}
