/*
 * The data service of InventoryItem: delete, lookup with its product, and save.
 */
package org.valdano.warehouse.inventory

interface InventoryItemDataService {
    void delete(String id)

    InventoryItem getWithProduct(String id)

    InventoryItem save(InventoryItem inventoryItem)
}
