/*
 * Implements the GORM data service for ProductPackage: deletes a package by id inside a
 * transaction, and resolves the transaction manager and target datastore. Both resolvers prefer
 * the service's own bound datastore and fall back to GORM's single statically registered one.
 */
package org.valdano.warehouse.product

import grails.gorm.services.Service
import grails.gorm.transactions.Transactional

import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.gorm.services.Implemented
import org.grails.datastore.gorm.services.implementers.DeleteImplementer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

@Service(value = ProductPackage, name = "productPackageGormService")
class ProductPackageDataServiceImplementation implements ProductPackageDataService, org.grails.datastore.mapping.services.Service<ProductPackage> {


    @Override
    @Transactional
    @Implemented(by = DeleteImplementer)
    void delete(String id) {
        // Looks up by id; an unknown id yields null, so the delete is a silent no-op rather than
        // an error.
        ProductPackage obj = ProductPackage.get(id)
        if (obj != null) {
            obj.delete()
        }
    }

/**
 * Transactional methods need a manager; when no datastore is bound, the single registered GORM
 * manager is used instead.
 */
PlatformTransactionManager getTransactionManager() {
        if(datastore != null) {
            return ((TransactionCapableDatastore) datastore).transactionManager
        } else {
            return GormEnhancer.findSingleTransactionManager()
        }
    }
    protected Datastore getTargetDatastore(String connectionName) {
        // If this service has a datastore instance use that.
        if(datastore != null) {
            // Narrows the bound datastore to the named connection; the cast assumes it supports
            // multiple connection sources.
            return ((MultipleConnectionSourceCapableDatastore) datastore).getDatastoreForConnection(connectionName)
        }
        // Otherwise use the GORM static API
        return GormEnhancer.findSingleDatastore().getDatastoreForConnection(connectionName)
    }



    /**
     * Without a connection name, the whole datastore is returned rather than a per-connection
     * view.
     */
    protected Datastore getTargetDatastore() {
        // If this service has a datastore instance, use that
        if(this.datastore != null) {
            return datastore
        } else {
            // Otherwise, use the GORM static API
            return  GormEnhancer.findSingleDatastore()
        }
    }


}
