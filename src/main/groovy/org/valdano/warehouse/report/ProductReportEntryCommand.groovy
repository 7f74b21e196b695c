/*
 * Pairs an inventory transaction entry with an integer balance, as a Grails validateable command
 * object with no declared constraints.
 */
package org.valdano.warehouse.report

import grails.validation.Validateable
import org.valdano.warehouse.inventory.TransactionEntry

class ProductReportEntryCommand implements Validateable {

	TransactionEntry transactionEntry
	Integer balance

	static constraints = {
	}
}
