/*
 * The data service of LocationGroup: get, save.
 */
package org.valdano.warehouse.core

interface LocationGroupDataService {
    LocationGroup get(String id)

    LocationGroup save(LocationGroup locationGroup)
}
