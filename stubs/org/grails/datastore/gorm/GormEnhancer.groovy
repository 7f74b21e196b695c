/*
 * Stand-in for the Grails/GORM API (not served here): gives the application's single datastore and its transaction manager.
 */
package org.grails.datastore.gorm

import org.springframework.transaction.PlatformTransactionManager

class GormEnhancer {
    static InMemoryDatastore findSingleDatastore() {
        InMemoryDatastore.instance
    }

    static PlatformTransactionManager findSingleTransactionManager() {
        InMemoryDatastore.instance.transactionManager
    }
}
