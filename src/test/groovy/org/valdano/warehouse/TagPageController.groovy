/*
 * Test-only controller: its page, tagPage/index.gsp, calls the tag libs.
 */
package org.valdano.warehouse

import org.valdano.warehouse.product.Product

class TagPageController {
    def index() {
        [hourAgo: new Date(System.currentTimeMillis() - 3600000), product: new Product(coldChain: true, controlledSubstance: true)]
    }
}
