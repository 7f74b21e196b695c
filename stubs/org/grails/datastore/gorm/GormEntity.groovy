/*
 * Stand-in for the Grails/GORM API (not served here): the static and instance persistence methods of an entity,
 * carried out by the in-memory datastore.
 */
package org.grails.datastore.gorm

import grails.validation.Validateable

trait GormEntity<D> implements Validateable {

    static D get(Serializable id) {
        (D) InMemoryDatastore.instance.get(this, id)
    }

    static List<D> list(Map params = [:]) {
        List<D> all = InMemoryDatastore.instance.list(this)
        params.max ? all.take(params.max as int) : all
    }

    static List<D> findAll() {
        list()
    }

    static int count() {
        list().size()
    }

    D save(Map args = [:]) {
        (D) InMemoryDatastore.instance.persist(this, args)
    }

    void delete(Map args = [:]) {
        InMemoryDatastore.instance.remove(this)
    }

    void setProperties(Object values) {
        InMemoryDatastore.bind(this, values as Map)
    }
}
