/*
 * Stand-in for the Grails/GORM API (not served here): a query for one entity by id; associations are always loaded in memory, so join does nothing.
 */
package grails.gorm

class DetachedCriteria<T> {
    Class<T> targetClass
    Serializable id

    DetachedCriteria(Class<T> targetClass) {
        this.targetClass = targetClass
    }

    DetachedCriteria<T> join(String property) {
        this
    }

    DetachedCriteria<T> idEq(Serializable id) {
        this.id = id
        this
    }

    T find() {
        targetClass.get(id)
    }
}
