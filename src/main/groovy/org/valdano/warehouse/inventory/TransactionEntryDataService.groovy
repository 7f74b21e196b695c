/*
 * The data service of TransactionEntry: the entries of one location's inventory.
 */
package org.valdano.warehouse.inventory

import org.valdano.warehouse.core.Location

interface TransactionEntryDataService {
    List<TransactionEntry> findAllByLocation(Location location)
}
