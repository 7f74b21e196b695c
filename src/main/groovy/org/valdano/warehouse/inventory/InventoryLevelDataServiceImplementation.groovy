/*
 * GORM data service for InventoryLevel records; Grails generates the implementation of the
 * abstract method.
 */
package org.valdano.warehouse.inventory

import grails.gorm.services.Service
import grails.gorm.transactions.Transactional

@Service(value = InventoryLevel, name = "inventoryLevelDataService")
abstract class InventoryLevelDataServiceImplementation implements InventoryLevelDataService {

    /**
     * Each save runs in a write transaction of its own.
     */
    @Transactional
    abstract InventoryLevel save(InventoryLevel inventoryLevel)
}
