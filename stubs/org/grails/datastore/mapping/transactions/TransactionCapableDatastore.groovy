/*
 * Stand-in for the Grails/GORM API (not served here): a datastore with a transaction manager.
 */
package org.grails.datastore.mapping.transactions

import org.grails.datastore.mapping.core.Datastore
import org.springframework.transaction.PlatformTransactionManager

interface TransactionCapableDatastore extends Datastore {
    PlatformTransactionManager getTransactionManager()
}
