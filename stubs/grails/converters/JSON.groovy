/*
 * Stand-in for the Grails/GORM API (not served here): writes a value as JSON, an entity as its id
 * and persistent properties, an entity it holds as {"id": ...}. `[data: x] as JSON` makes one
 * through the constructor.
 */
package grails.converters

import groovy.json.JsonOutput
import org.grails.datastore.gorm.GormEntity
import org.grails.datastore.gorm.InMemoryDatastore

class JSON {
    final Object target

    JSON(Object target) {
        this.target = target
    }

    String toString() {
        JsonOutput.toJson(plain(target, true))
    }

    private static Object plain(Object value, boolean whole) {
        if (value instanceof GormEntity) {
            return whole ? [id: value.id] + InMemoryDatastore.properties(value.getClass()).keySet()
                .collectEntries { String name -> [(name): plain(value."$name", false)] } : [id: value.id]
        }
        if (value instanceof Map) {
            return value.collectEntries { key, item -> [(key): plain(item, true)] }
        }
        if (value instanceof Collection) {
            return value.collect { plain(it, true) }
        }
        value instanceof Enum ? value.name() : value
    }
}
