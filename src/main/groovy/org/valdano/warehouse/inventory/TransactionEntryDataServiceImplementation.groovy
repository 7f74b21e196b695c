/*
 * Read-only GORM data service that loads all transaction entries of one location's inventory in a
 * single query, oldest first.
 */
package org.valdano.warehouse.inventory

import grails.gorm.services.Query
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import org.valdano.warehouse.core.Location

@Service(value = TransactionEntry, name = "transactionEntryDataService")
abstract class TransactionEntryDataServiceImplementation implements TransactionEntryDataService {

    /**
     * Inner join fetches drop entries missing a transaction, item, type, product or category;
     * product and bin are left joins, so entries without them are kept with nulls.
     */
    @ReadOnly
    @Query("""
        from org.valdano.warehouse.inventory.TransactionEntry as transactionEntry
        join fetch transactionEntry.transaction as transaction
        join fetch transactionEntry.inventoryItem as inventoryItem
        join fetch transaction.transactionType as transactionType
        join fetch inventoryItem.product as product
        join fetch product.category as category
        left join fetch transactionEntry.product as basicProduct
        left join fetch transactionEntry.binLocation as binLocation
        where transaction.inventory = $location.inventory 
        order by transaction.transactionDate asc, transaction.dateCreated asc
    """)
    /**
     * Entries of transactions sharing a transactionDate are ordered by dateCreated.
     */
    abstract List<TransactionEntry> findAllByLocation(Location location)
}
