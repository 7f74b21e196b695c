/*
 * Stand-in for the GORM datastore (Grails/GORM are not served here): keeps every entity in memory,
 * a table of records by id for each class, and carries out the entity rules: ids from static
 * mapping, required properties from static constraints, binding, and the query subset that data
 * services use.
 */
package org.grails.datastore.gorm

import grails.validation.ValidationException
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager
import org.springframework.transaction.support.SimpleTransactionStatus
import org.springframework.validation.Errors

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps each entity class's records in memory, keyed by the id's string form, and saves, lists,
 * validates, binds and queries them for the GORM-style traits. Its transaction manager's commit
 * and rollback do nothing, so a rolled-back save stays stored, unlike a real Spring transaction
 * manager.
 */
class InMemoryDatastore implements Datastore, TransactionCapableDatastore, MultipleConnectionSourceCapableDatastore {

    static final InMemoryDatastore instance = new InMemoryDatastore()

    static final List<String> DATE_FORMATS = ["yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", 'yyyy-MM-dd']

    final Map<Class, Map<String, Object>> tables = new ConcurrentHashMap<>()

    final PlatformTransactionManager transactionManager = [getTransaction: { definition -> new SimpleTransactionStatus() },
        commit: { status -> }, rollback: { status -> }] as PlatformTransactionManager

    Datastore getDatastoreForConnection(String connectionName) {
        // The connection name is ignored and this same store is given back, whereas GORM gives the
        // datastore of the named connection.
        this
    }

    private Map<String, Object> table(Class type) {
        tables.computeIfAbsent(type) { new ConcurrentHashMap<>() }
    }

    Object get(Class type, Object id) {
        id == null ? null : table(type)[id.toString()]
    }

    List list(Class type) {
        table(type).values() as List
    }

    synchronized Object persist(Object entity, Map args) {
        if (!entity.validate()) {
            if (args.failOnError) {
                throw new ValidationException("Validation error saving ${entity.getClass().simpleName}", entity.errors)
            }
            return null
        }
        Map<String, Object> records = table(entity.getClass())
        if (entity.id == null) {
            entity.id = settings(entity.getClass(), 'mapping').id?.generator == 'uuid' ? UUID.randomUUID().toString()
                : ((records.values()*.id.max() ?: 0) as Long) + 1
        }
        Map<String, Class> persistent = properties(entity.getClass())
        if (persistent.containsKey('dateCreated') && entity.dateCreated == null) {
            entity.dateCreated = new Date()
        }
        if (persistent.containsKey('lastUpdated')) {
            entity.lastUpdated = new Date()
        }
        records[entity.id.toString()] = entity
        entity
    }

    /**
     * Delete arguments such as flush are ignored here.
     */
    void remove(Object entity) {
        table(entity.getClass()).remove(entity.id?.toString())
    }

    /**
     * Persistent properties by name: declared fields that are not static, transient, listed in
     * static transients, the id, or hasMany collections.
     */
    static Map<String, Class> properties(Class type) {
        List transients = type.declaredFields.any { it.name == 'transients' } ? type.transients : []
        type.declaredFields.findAll { Field field ->
            !(field.modifiers & (Modifier.STATIC | Modifier.TRANSIENT)) && !field.synthetic && !field.name.contains('__') &&
                !field.name.contains('$') && field.name != 'id' && !(field.name in transients) &&
                !Collection.isAssignableFrom(field.type) && !Map.isAssignableFrom(field.type)
        }.collectEntries { Field field -> [(field.name): field.type] }
    }

    /**
     * The entries of a static mapping or constraints closure, by name.
     */
    static Map settings(Class type, String name) {
        Map values = [:]
        if (type.declaredFields.any { it.name == name }) {
            Closure closure = ((Closure) type."$name").clone()
            closure.resolveStrategy = Closure.DELEGATE_FIRST
            closure.delegate = new SettingsRecorder(values: values)
            closure.call()
        }
        values
    }

    static void check(Object target, Errors errors) {
        Map constraints = settings(target.getClass(), 'constraints')
        // Only the nullable rule is checked; other constraints such as blank, size or unique are
        // ignored here, unlike Grails validation.
        properties(target.getClass()).keySet().each { String name ->
            if (target."$name" == null && !constraints[name]?.nullable && !(name in ['dateCreated', 'lastUpdated'])) {
                errors.rejectValue(name, 'nullable', "Property [$name] of class [${target.getClass().simpleName}] cannot be null")
            }
        }
    }

    /**
     * Binds request values onto an entity: simple types, enums, dates and to-one associations by id.
     */
    static void bind(Object target, Map values) {
        Map nested = values.findAll { key, value -> key.toString().endsWith('.id') }
            .collectEntries { key, value -> [(key.toString() - '.id'): value] }
        (values + nested).each { key, value ->
            Class type = properties(target.getClass())[key.toString()]
            if (type) {
                target."$key" = convert(value, type)
            }
        }
    }

    private static Object convert(Object value, Class type) {
        if (value == null || value == '') {
            return null
        }
        if (GormEntity.isAssignableFrom(type)) {
            return type.get(value instanceof Map ? value.id : value)
        }
        if (type == Date && !(value instanceof Date)) {
            // A date that fits no listed format binds as null rather than recording a binding
            // error as the Grails data binder does.
            return DATE_FORMATS.findResult { String format ->
                ParsePosition position = new ParsePosition(0)
                Date date = new SimpleDateFormat(format).parse(value.toString(), position)
                position.index == value.toString().length() ? date : null
            }
        }
        if (type.isEnum()) {
            // An unknown enum name throws IllegalArgumentException from bind, where Grails would
            // record a binding error on the field.
            return Enum.valueOf(type, value.toString())
        }
        if (type == Boolean || type == boolean) {
            return value.toString().toBoolean()
        }
        value.asType(type)
    }

    /**
     * Runs the query subset of data services over the records: from, (left) join fetch, one
     * where condition whose value is read from the named arguments, and order by.
     */
    List query(String text, Map arguments, ClassLoader loader) {
        String hql = text.trim().replaceAll(/\s+/, ' ')
        def (String all, String className, String root) = (hql =~ /from ([\w.]+) as (\w+)/)[0]
        List<Map> rows = list(Class.forName(className, true, loader)).collect { [(root): it] }
        (hql =~ /(left )?join fetch (\w+)\.(\w+) as (\w+)/).each { String join, String left, String owner, String property, String alias ->
            rows.each { Map row -> row[alias] = row[owner]?."$property" }
            rows = left ? rows : rows.findAll { Map row -> row[alias] != null }
        }
        // Only one equality condition is read; any further where or and terms are silently ignored
        // rather than parsed as Hibernate HQL would.
        def where = hql =~ /where (\w+)\.(\w+) = \$\{([\w.]+)\}/
        if (where) {
            List<String> path = where[0][3].split(/\./)
            Object value = path.tail().inject(arguments[path.head()]) { object, name -> object?."$name" }
            rows = rows.findAll { Map row -> row[where[0][1]]?."${where[0][2]}" == value }
        }
        def order = hql =~ /order by (.+)$/
        if (order) {
            List<List<String>> keys = order[0][1].split(/\s*,\s*/).collect { it.trim().split(/[. ]/) as List }
            rows.sort { Map a, Map b ->
                keys.findResult { List<String> key ->
                    int result = (a[key[0]]?."${key[1]}" <=> b[key[0]]?."${key[1]}") * (key[2] == 'desc' ? -1 : 1)
                    result ?: null
                } ?: 0
            }
        }
        rows.collect { Map row -> row[root] }
    }
}

class SettingsRecorder {
    Map values

    def methodMissing(String setting, Object args) {
        values[setting] = args ? args[0] : null
    }
}
