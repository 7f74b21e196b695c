/*
 * Answers the index action by rendering the shared /common/react view.
 */
package org.valdano.warehouse.core

class ResettingInstanceInfoController {

    def index() {
        render(view: "/common/react")
    }
}
