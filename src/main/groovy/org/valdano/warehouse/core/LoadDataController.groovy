/*
 * Answers the index action by rendering the shared '/common/react' view without passing any model.
 */
package org.valdano.warehouse.core

class LoadDataController {
    def index() {
        render(view: '/common/react')
    }
}
