/*
 * Stand-in for the Grails/GORM API (not served here): an @Entity class implements GormEntity of
 * itself and gets an id when it declares none.
 */
package grails.gorm.annotation

import org.codehaus.groovy.ast.ASTNode
import org.codehaus.groovy.ast.ClassHelper
import org.codehaus.groovy.ast.ClassNode
import org.codehaus.groovy.ast.GenericsType
import org.codehaus.groovy.ast.tools.GenericsUtils
import org.codehaus.groovy.control.CompilePhase
import org.codehaus.groovy.control.SourceUnit
import org.codehaus.groovy.transform.ASTTransformation
import org.codehaus.groovy.transform.GroovyASTTransformation
import org.grails.datastore.gorm.GormEntity

import java.lang.reflect.Modifier

@GroovyASTTransformation(phase = CompilePhase.SEMANTIC_ANALYSIS)
class EntityTransformation implements ASTTransformation {
    void visit(ASTNode[] nodes, SourceUnit source) {
        ClassNode type = (ClassNode) nodes[1]
        type.addInterface(GenericsUtils.makeClassSafeWithGenerics(ClassHelper.make(GormEntity), new GenericsType(type.plainNodeReference)))
        if (!type.getProperty('id')) {
            type.addProperty('id', Modifier.PUBLIC, ClassHelper.make(Serializable), null, null, null)
        }
    }
}
