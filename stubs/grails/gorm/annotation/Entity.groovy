/*
 * Stand-in for the Grails/GORM API (not served here): makes a class a GORM entity.
 */
package grails.gorm.annotation

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import org.codehaus.groovy.transform.GroovyASTTransformationClass

@Retention(RetentionPolicy.RUNTIME)
@GroovyASTTransformationClass('grails.gorm.annotation.EntityTransformation')
@interface Entity {
}
