/*
 * Stand-in for the Grails/GORM API (not served here): the Spring Boot configuration of the
 * application, registering under the application's package every controller (one a request), tag
 * lib, service and data service as a bean autowired by property name, the in-memory datastore
 * and the web dispatcher. An interface or abstract data service is made at run time: get, save,
 * delete and @Query methods are carried out for the entity it serves.
 */
package grails.boot.config

import grails.gorm.services.Query
import grails.gorm.services.Service
import grails.rest.RestfulController
import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.gorm.GormEntity
import org.grails.datastore.gorm.InMemoryDatastore
import org.grails.web.Dispatcher
import org.springframework.beans.BeansException
import org.springframework.beans.factory.config.AutowireCapableBeanFactory
import org.springframework.beans.factory.config.BeanDefinition
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition
import org.springframework.beans.factory.support.BeanDefinitionRegistry
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor
import org.springframework.beans.factory.support.GenericBeanDefinition
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider
import org.springframework.core.type.classreading.MetadataReader
import org.springframework.core.type.classreading.MetadataReaderFactory
import org.springframework.core.type.filter.TypeFilter
import org.springframework.util.ClassUtils
import org.springframework.web.util.HtmlUtils

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.function.Supplier

@SpringBootApplication
class GrailsAutoConfiguration implements BeanDefinitionRegistryPostProcessor {

    void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
        // Only String gets encodeAsHTML in this stub, unlike Grails, whose codecs add encodeAs
        // methods to other objects as well.
        String.metaClass.encodeAsHTML = { -> HtmlUtils.htmlEscape((String) delegate) }
        Dispatcher.enhance(RestfulController)
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            protected boolean isCandidateComponent(AnnotatedBeanDefinition definition) {
                definition.metadata.independent
            }
        }
        scanner.addIncludeFilter({ MetadataReader reader, MetadataReaderFactory factory ->
            reader.annotationMetadata.hasAnnotation(Service.name) || (reader.classMetadata.concrete &&
                reader.classMetadata.className ==~ /.*(Controller|TagLib|Service)/ &&
                !(GormEntity.name in reader.classMetadata.interfaceNames))
        } as TypeFilter)
        scanner.findCandidateComponents(ClassUtils.getPackageName(getClass())).each { BeanDefinition found ->
            Class type = ClassUtils.forName(found.beanClassName, getClass().classLoader)
            Service service = type.getAnnotation(Service)
            GenericBeanDefinition definition = new GenericBeanDefinition(beanClass: type, autowireMode: AutowireCapableBeanFactory.AUTOWIRE_BY_NAME)
            if (type.name ==~ /.*(Controller|TagLib)/) {
                Dispatcher.enhance(type)
                definition.scope = type.name.endsWith('Controller') ? BeanDefinition.SCOPE_PROTOTYPE : BeanDefinition.SCOPE_SINGLETON
            }
            if (service && (type.interface || Modifier.isAbstract(type.modifiers))) {
                definition.instanceSupplier = { dataService(type, service.value()) } as Supplier
            }
            registry.registerBeanDefinition(service?.name() ?: type.simpleName.uncapitalize(), definition)
        }
        registry.registerBeanDefinition('datastore', new GenericBeanDefinition(beanClass: InMemoryDatastore,
            instanceSupplier: { GormEnhancer.findSingleDatastore() } as Supplier))
        registry.registerBeanDefinition('grailsDispatcher', new GenericBeanDefinition(beanClass: Dispatcher))
    }

    void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
    }

    static Object dataService(Class type, Class domain) {
        Map<String, Closure> methods = type.methods.findAll { Method method -> Modifier.isAbstract(method.modifiers) }
            .collectEntries { Method method ->
                Query query = method.getAnnotation(Query)
                List<String> names = method.parameters*.name
                // Any abstract method without @Query that is not named get or save is carried out
                // in this stub as a delete by id. GORM data services, by contrast, also implement
                // methods such as list, count and findBy… from their names.
                [(method.name): query ? { Object... args ->
                    GormEnhancer.findSingleDatastore().query(query.value(), [names, args as List].transpose().collectEntries(), domain.classLoader)
                } : method.name == 'get' ? { id -> domain.get(id) }
                    : method.name == 'save' ? { entity -> entity.save(failOnError: true) }
                    : { id -> domain.get(id)?.delete() }]
            }
        type.interface ? ProxyGenerator.INSTANCE.instantiateAggregateFromInterface(methods, type)
            : ProxyGenerator.INSTANCE.instantiateAggregateFromBaseClass(methods, type)
    }
}
