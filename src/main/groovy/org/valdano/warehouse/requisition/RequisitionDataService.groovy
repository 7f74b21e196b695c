/*
 * The data service of Requisition: delete, lookup with or without its events, and save.
 */
package org.valdano.warehouse.requisition

interface RequisitionDataService {
    void delete(String id)

    Requisition get(String id)

    Requisition getRequisitionWithEvents(String id)

    Requisition save(Requisition requisition)
}
