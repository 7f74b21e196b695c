/*
 * Stand-in for the Grails/GORM API (not served here): turns the GString of @Query into plain text
 * that keeps each ${path}, so that no value is ever pasted into the query.
 */
package grails.gorm.services

import org.codehaus.groovy.ast.ASTNode
import org.codehaus.groovy.ast.AnnotationNode
import org.codehaus.groovy.ast.expr.ConstantExpression
import org.codehaus.groovy.ast.expr.GStringExpression
import org.codehaus.groovy.control.CompilePhase
import org.codehaus.groovy.control.SourceUnit
import org.codehaus.groovy.transform.ASTTransformation
import org.codehaus.groovy.transform.GroovyASTTransformation

@GroovyASTTransformation(phase = CompilePhase.SEMANTIC_ANALYSIS)
class QueryTransformation implements ASTTransformation {
    void visit(ASTNode[] nodes, SourceUnit source) {
        AnnotationNode annotation = (AnnotationNode) nodes[0]
        def value = annotation.getMember('value')
        if (value instanceof GStringExpression) {
            String text = ''
            value.strings.eachWithIndex { ConstantExpression part, int i ->
                text += part.value + (i < value.values.size() ? '${' + value.values[i].text + '}' : '')
            }
            annotation.setMember('value', new ConstantExpression(text))
        }
    }
}
