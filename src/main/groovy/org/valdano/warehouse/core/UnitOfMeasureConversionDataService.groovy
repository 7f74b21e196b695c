/*
 * GORM generates this interface's implementation for UnitOfMeasureConversion, running lookup by id
 * read-only and saving and deleting in write transactions.
 */
package org.valdano.warehouse.core

import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(UnitOfMeasureConversion)
interface UnitOfMeasureConversionDataService {

    @ReadOnly
    UnitOfMeasureConversion get(String id)

    @Transactional
    UnitOfMeasureConversion save(UnitOfMeasureConversion unitOfMeasureConversion)

    /**
     * Deletes by id, so callers need not load the conversion first.
     */
    @Transactional
    void delete(String id)
}
