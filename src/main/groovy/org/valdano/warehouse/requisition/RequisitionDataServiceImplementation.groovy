/*
 * Provides GORM persistence for requisitions: lookup by id, with or without events eagerly joined,
 * plus transactional save and delete.
 */
package org.valdano.warehouse.requisition

import grails.gorm.DetachedCriteria
import grails.gorm.services.Join
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(name = "requisitionDataService", value = Requisition)
class RequisitionDataServiceImplementation implements RequisitionDataService {

    @Override
    @Transactional
    void delete(String id) {
        Requisition obj = Requisition.get(id)
        // An id with no matching requisition is silently ignored, so deleting twice does not fail.
        if(obj != null) {
            obj.delete()
        }
    }

    @Override
    @ReadOnly
    Requisition get(String id) {
        Requisition.get(id)
    }

    @Override
    @Join("events")
    @ReadOnly
    Requisition getRequisitionWithEvents(String id) {
        // Loads the requisition with its events joined in the same query
        DetachedCriteria query = new DetachedCriteria(Requisition)
        query.join("events")
        query.idEq(id)
        // Returns null when no requisition has this id.
        return query.find()
    }

    @Override
    @Transactional
    Requisition save(Requisition requisition) {
        // failOnError makes an invalid requisition throw a validation exception instead of
        // returning null.
        return requisition.save(failOnError: true)
    }
}
