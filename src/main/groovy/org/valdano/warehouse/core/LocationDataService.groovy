/*
 * The data service of Location: delete, get, save.
 */
package org.valdano.warehouse.core

interface LocationDataService {
    void delete(String id)

    Location get(String id)

    Location save(Location location)
}
