/*
 * Exposes DocumentType records through Grails REST and scaffolded CRUD actions.
 */
package org.valdano.warehouse.core

import grails.rest.RestfulController

class DocumentTypeController extends RestfulController<DocumentType> {
    static scaffold = DocumentType

    DocumentTypeController() {
        // False means not read-only, so write actions stay enabled.
        super(DocumentType, false)
    }
}
