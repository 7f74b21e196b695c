/*
 * Declares a GORM data service that deletes, fetches and saves Organization records keyed by
 * string id.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service

// GORM generates the implementation of this data service at compile time
@Service(Organization)
interface OrganizationDataService {

    void delete(String id)

    Organization get(String id)

    Organization save(Organization organization)
}
