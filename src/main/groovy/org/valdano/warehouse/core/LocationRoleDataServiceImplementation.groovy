/*
 * Implements a GORM data service for LocationRole. It deletes a role by id inside a transaction
 * and looks one up by id in a read-only transaction. The transaction manager and target datastore
 * come from the service's own datastore when one is set. Otherwise they come from the single
 * datastore GORM has registered.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional
import groovy.transform.CompileStatic

import org.grails.datastore.gorm.GormEnhancer
import org.grails.datastore.mapping.core.Datastore
import org.grails.datastore.mapping.core.connections.MultipleConnectionSourceCapableDatastore
import org.grails.datastore.mapping.transactions.TransactionCapableDatastore
import org.springframework.transaction.PlatformTransactionManager

/**
 * <p>The implementation of the {@link LocationRole} data service</p>
 */
@Service(name = "locationRoleDataService", value = LocationRole)
@CompileStatic
class LocationRoleDataServiceImplementation extends LocationRoleDataService implements org.grails.datastore.mapping.services.Service<LocationRole> {
    /**
     * <p>Deletes a {@link org.valdano.warehouse.core.LocationRole} if one exists for the given id</p>
     *
     * @param id The id to retrieve for deletion
     */
    @Override
    @Transactional
    void delete(final String id) {
        LocationRole obj = LocationRole.get(id)
        // An id with no matching role makes delete a silent no-op rather than an error.
        if (obj != null) {
            obj.delete()
        }
    }

    @Override
    @ReadOnly
    LocationRole get(final String id) {
        return LocationRole.get(id)
    }

    PlatformTransactionManager getTransactionManager() {
        // If the service has no datastore of its own, it uses the one transaction manager GORM
        // finds.
        if (this.datastore != null) {
            return ((TransactionCapableDatastore) this.datastore).transactionManager
        }
        else {
            return GormEnhancer.findSingleTransactionManager()
        }
    }

    /**
     * Picks the datastore for the named connection source, whether it comes from the service's own
     * datastore or from GORM's single datastore.
     */
    protected Datastore getTargetDatastore(String connectionName) {
        if (this.datastore != null) {
            return ((MultipleConnectionSourceCapableDatastore) this.datastore).getDatastoreForConnection(connectionName)
        }
        return ((MultipleConnectionSourceCapableDatastore) GormEnhancer.findSingleDatastore()).getDatastoreForConnection(connectionName)
    }

    /**
     * Without a connection name, the datastore is returned as is, with no connection source
     * chosen.
     */
    protected Datastore getTargetDatastore() {
        if (this.datastore != null) {
            return this.datastore
        }
        else {
            return GormEnhancer.findSingleDatastore()
        }
    }
}
