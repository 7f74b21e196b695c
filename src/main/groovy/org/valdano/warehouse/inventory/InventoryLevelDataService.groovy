/*
 * The data service of InventoryLevel: save.
 */
package org.valdano.warehouse.inventory

interface InventoryLevelDataService {
    InventoryLevel save(InventoryLevel inventoryLevel)
}
