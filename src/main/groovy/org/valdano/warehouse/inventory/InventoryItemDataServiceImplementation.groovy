/*
 * Gives GORM access to InventoryItem records: a transactional delete by id, a read-only lookup
 * that loads the item with its product, and a transactional save that rejects invalid data.
 */
package org.valdano.warehouse.inventory

import grails.gorm.DetachedCriteria
import grails.gorm.services.Join
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.gorm.services.implementers.FindOneImplementer
import org.grails.datastore.gorm.services.implementers.SaveImplementer

@Service(name = "inventoryItemDataService", value = InventoryItem)
class InventoryItemDataServiceImplementation implements InventoryItemDataService, org.grails.datastore.mapping.services.Service<InventoryItem> {

    // Deletes the item if it exists, otherwise does nothing
    @Override
    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(String id) {
        InventoryItem obj = InventoryItem.get(id)
        if (obj != null) {
            obj.delete()
        }
    }

    @Override
    @Join("product")
    @ReadOnly
    @Implemented(by = FindOneImplementer)
    InventoryItem getWithProduct(String id) {
        DetachedCriteria query = new DetachedCriteria(InventoryItem)
        // Join-fetches the product association in the same query, so the returned item already has
        // its product loaded instead of fetching it lazily later.
        query.join("product")
        query.idEq(id)
        return query.find()
    }

    @Override
    @Transactional
    @Implemented(by = SaveImplementer)
    InventoryItem save(InventoryItem inventoryItem) {
        // failOnError makes an invalid item throw a validation exception instead of returning
        // null, which rolls back this transaction.
        return inventoryItem.save(failOnError: true)
    }

}
