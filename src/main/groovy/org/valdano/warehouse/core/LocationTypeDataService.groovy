/*
 * The data service of LocationType: delete, get, save.
 */
package org.valdano.warehouse.core

interface LocationTypeDataService {
    void delete(String id)

    LocationType get(String id)

    LocationType save(LocationType locationType)
}
