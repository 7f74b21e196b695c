/*
 * The data service of LocationRole: lookup and delete.
 */
package org.valdano.warehouse.core

abstract class LocationRoleDataService {

    abstract LocationRole get(String id)

    abstract void delete(String id)
}
