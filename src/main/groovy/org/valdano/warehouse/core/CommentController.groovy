/*
 * Serves Comment records through Grails RESTful and scaffolded actions.
 */
package org.valdano.warehouse.core

import grails.rest.RestfulController

class CommentController extends RestfulController<Comment> {

    static scaffold = Comment

    CommentController() {
        // Passing false leaves the resource writable, enabling create, update and delete.
        super(Comment, false)
    }
}
