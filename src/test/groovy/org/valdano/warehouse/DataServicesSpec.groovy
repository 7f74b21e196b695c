/*
 * Takes each data service from the started application's context and runs it on data it makes;
 * then the entity rules of the reporting entities, Supplier and the report command object.
 */
package org.valdano.warehouse

import grails.boot.GrailsApp
import grails.validation.ValidationException
import org.grails.datastore.gorm.InMemoryDatastore
import org.springframework.context.ConfigurableApplicationContext
import org.valdano.warehouse.core.*
import org.valdano.warehouse.inventory.*
import org.valdano.warehouse.product.*
import org.valdano.warehouse.report.ProductReportEntryCommand
import org.valdano.warehouse.reporting.Indicator
import org.valdano.warehouse.reporting.LotDimension
import org.valdano.warehouse.reporting.TransactionTypeDimension
import org.valdano.warehouse.requisition.Requisition
import spock.lang.Shared
import spock.lang.Specification

class DataServicesSpec extends Specification {

    @Shared
    ConfigurableApplicationContext context = GrailsApp.run(Application, '--server.port=0')

    /**
     * Each row names a bean. The service must save a valid entity, get back the same instance by
     * its String id, and reject an empty new instance of the entity's class with a
     * ValidationException. When deletes is true, it then deletes the record, and deleting an
     * unknown id must not throw.
     */
    def "#name saves, gets and deletes, and rejects invalid data"() {
        given:
        def service = context.getBean(name)

        when:
        def saved = service.save(entity)

        then:
        saved.id instanceof String
        // .is checks identity: get must return the very instance save returned, not an equal copy.
        service.get(saved.id).is(saved)

        when:
        service.save(entity.getClass().newInstance())

        then:
        thrown(ValidationException)

        when:
        if (deletes) {
            service.delete(saved.id)
            service.delete('unknown')
        }

        then:
        (service.get(saved.id) == null) == deletes

        where:
        name                                    | deletes | entity
        'locationGormService'                   | true    | new Location(name: 'Depot')
        'locationGroupDataService'              | false   | new LocationGroup(name: 'North')
        'locationTypeDataServiceImplementation' | true    | new LocationType(name: 'Ward')
        'userGormService'                       | true    | new User(username: 'ana')
        'productDataService'                    | true    | new Product(productCode: 'P1', name: 'Gloves')
        'productGroupDataService'               | true    | new ProductGroup(name: 'Kits')
        'productSupplierGormService'            | true    | new ProductSupplier(product: new Product(), code: 'S1')
        'organizationDataService'               | true    | new Organization(name: 'Clinic')
        'unitOfMeasureConversionDataService'    | true    | new UnitOfMeasureConversion(fromUnitOfMeasure: new UnitOfMeasure(), toUnitOfMeasure: new UnitOfMeasure(), conversionRate: 12)
        'requisitionDataService'                | true    | new Requisition(name: 'Ward stock')
    }

    /**
     * The entities are saved directly; the three services only delete, once with a real id and
     * once with an unknown one, which must not throw.
     */
    def "delete-only services remove a record and ignore an unknown id"() {
        given:
        LocationRole role = new LocationRole(name: 'Depot').save()
        ProductPackage productPackage = new ProductPackage(product: new Product(), name: 'Box', quantity: 10).save()
        ProductSupplierPreference preference = new ProductSupplierPreference(productSupplier: new ProductSupplier()).save()

        when:
        context.getBean('locationRoleDataService').with { delete(role.id); delete('unknown') }
        context.getBean('productPackageGormService').with { delete(productPackage.id); delete('unknown') }
        context.getBean('productSupplierPreferenceDataService').with { delete(preference.id); delete('unknown') }

        then:
        LocationRole.get(role.id) == null
        ProductPackage.get(productPackage.id) == null
        ProductSupplierPreference.get(preference.id) == null
    }

    /**
     * For each bean the datastore defaults to the context's registered one. Setting another makes
     * the transaction manager and the target datastore, with or without a name, come from it.
     * Setting null falls back to the registered datastore.
     */
    def "#name resolves the transaction manager and datastore: its own when set, else the registered one"() {
        given:
        def service = context.getBean(name)
        def registered = context.getBean('datastore')
        // A separate in-memory datastore, so identity checks can tell it apart from the registered
        // one.
        InMemoryDatastore own = new InMemoryDatastore()

        expect:
        service.datastore.is(registered)

        when:
        service.datastore = own

        then:
        service.transactionManager.is(own.transactionManager)
        service.getTargetDatastore('default').is(own)
        service.getTargetDatastore().is(own)

        when:
        service.datastore = null

        then:
        service.transactionManager.is(registered.transactionManager)
        service.getTargetDatastore('default').is(registered)
        service.getTargetDatastore().is(registered)

        // Restores the registered datastore so later features use the shared one again.
        cleanup:
        service.datastore = registered

        where:
        name << ['locationRoleDataService', 'productPackageGormService']
    }

    def "inventory items and levels are saved; an item is loaded with its product; a requisition with its events"() {
        given:
        Product product = new Product(productCode: 'P2', name: 'Mask').save()
        Event event = new Event(name: 'Approved', eventDate: new Date()).save()
        Requisition requisition = new Requisition(name: 'Ward', events: [event] as Set).save()
        def items = context.getBean('inventoryItemDataService')

        when:
        InventoryItem item = items.save(new InventoryItem(product: product, lotNumber: 'L1'))
        InventoryLevel level = context.getBean('inventoryLevelDataService').save(new InventoryLevel(inventory: new Inventory().save(), product: product))

        then:
        items.getWithProduct(item.id).product.is(product)
        items.getWithProduct('unknown') == null
        InventoryLevel.get(level.id).is(level)
        // Events are compared as sets, so their order does not matter.
        context.getBean('requisitionDataService').getRequisitionWithEvents(requisition.id).events == [event] as Set

        when:
        context.getBean('inventoryLevelDataService').save(new InventoryLevel())

        then:
        thrown(ValidationException)

        when:
        items.delete(item.id)

        then:
        InventoryItem.get(item.id) == null
    }

    /**
     * Only entries whose transaction is on the location's inventory and whose item has a
     * categorized product may appear, ordered by transaction date, then by creation date.
     */
    def "findAllByLocation: the location's inventory only, entries without a category dropped, by date then creation"() {
        given:
        Inventory inventory = new Inventory().save()
        Location location = new Location(name: 'Main', inventory: inventory).save()
        Location bin = new Location(name: 'A-1').save()
        Product product = new Product(productCode: 'P3', name: 'Saline', category: new Category(name: 'Fluids').save()).save()
        InventoryItem item = new InventoryItem(product: product).save()
        InventoryItem uncategorized = new InventoryItem(product: new Product(productCode: 'P4', name: 'Tape').save()).save()
        TransactionType type = new TransactionType(name: 'Credit').save()
        Closure transaction = { Inventory where, Date date, Date created ->
            new Transaction(transactionType: type, inventory: where, transactionDate: date, dateCreated: created).save()
        }
        // Dates are epoch milliseconds: later and sameDateCreatedLast share date 2000 and differ
        // only in creation, 5 before 9, which decides their order.
        Transaction later = transaction(inventory, new Date(2000), new Date(5))
        Transaction sameDateCreatedLast = transaction(inventory, new Date(2000), new Date(9))
        Transaction earlier = transaction(inventory, new Date(1000), new Date(7))
        Transaction elsewhere = transaction(new Inventory().save(), new Date(500), new Date(1))
        // Every entry defaults to the categorized item and quantity 1; the given map overrides
        // those keys or adds new ones.
        Closure entry = { Map values -> new TransactionEntry([inventoryItem: item, quantity: 1] + values).save() }
        TransactionEntry last = entry(transaction: sameDateCreatedLast, binLocation: bin)
        TransactionEntry middle = entry(transaction: later, product: product, binLocation: bin)
        TransactionEntry first = entry(transaction: earlier)
        // Same transaction as middle, but its item's product has no category, so the query must
        // leave it out.
        entry(transaction: later, inventoryItem: uncategorized)
        // This transaction is on another inventory, so the entry must not appear for this
        // location.
        entry(transaction: elsewhere)

        expect:
        context.getBean('transactionEntryDataService').findAllByLocation(location) == [first, middle, last]
    }

    def "entity rules: required fields, increment and uuid ids, timestamps, command validation"() {
        when:
        LotDimension invalid = new LotDimension(lotNumber: 'L1')
        LotDimension lot = new LotDimension(inventoryItemId: 'I1', productCode: 'P1').save(failOnError: true)
        // A second LotDimension, whose id the then block expects to be the first one's plus 1, as
        // an increment generator gives.
        LotDimension next = new LotDimension(inventoryItemId: 'I2', productCode: 'P2', lotNumber: 'L2', expirationDate: new Date()).save()
        Indicator indicator = new Indicator(name: 'Stock', description: 'On hand', expression: 'sum').save()
        Supplier supplier = new Supplier(name: 'Acme', organization: new Organization(name: 'Acme').save(),
            pendingShipmentsCount: 1, pendingOrdersCount: 2).save()
        TransactionTypeDimension dimension = new TransactionTypeDimension(transactionTypeId: 'T1', transactionCode: 'CREDIT',
            transactionTypeName: 'Credit').save()
        ProductReportEntryCommand command = new ProductReportEntryCommand()

        then:
        invalid.save() == null
        invalid.errors.fieldErrors*.field.sort() == ['inventoryItemId', 'productCode']
        next.id == lot.id + 1
        LotDimension.get(next.id).is(next)
        // UUID.fromString throws on a malformed string, so this checks the id is a UUID; both
        // timestamps must be set by the save.
        UUID.fromString(indicator.id) && indicator.dateCreated && indicator.lastUpdated
        UUID.fromString(Supplier.get(supplier.id).id)
        TransactionTypeDimension.get(dimension.id).transactionCode == 'CREDIT'
        // An empty command must fail validation on exactly balance and transactionEntry.
        !command.validate()
        command.errors.fieldErrors*.field.sort() == ['balance', 'transactionEntry']

        when:
        new LotDimension().save(failOnError: true)

        then:
        thrown(ValidationException)

        expect:
        new ProductReportEntryCommand(transactionEntry: new TransactionEntry(), balance: 3).validate()
    }

    /**
     * Closes the shared context after all features have run.
     */
    def cleanupSpec() {
        context.close()
    }
}
