/*
 * Stand-in for the Grails/GORM API (not served here): the CRUD actions of one entity, answering
 * JSON (list, 201 saved, 200 updated, 204 deleted, 404, 405, 422 with field errors) or the
 * scaffold pages, whose forms redirect after saving, updating and deleting.
 */
package grails.rest

import grails.converters.JSON
import org.grails.datastore.gorm.GormEntity
import org.grails.datastore.gorm.InMemoryDatastore
import org.springframework.web.util.HtmlUtils

import java.text.SimpleDateFormat

class RestfulController<T> {

    /**
     * In this stub, update takes only PUT and there is no patch action. Grails' RestfulController
     * also accepts POST for update and maps PATCH to a patch action.
     */
    static allowedMethods = [save: 'POST', update: 'PUT', delete: 'DELETE']

    Class<T> resource
    boolean readOnly

    RestfulController(Class<T> resource, boolean readOnly = false) {
        this.resource = resource
        this.readOnly = readOnly
    }

    def index() {
        // In this stub, params.max defaults to 100 and has no upper bound. Grails defaults it to
        // 10 and caps it at 100.
        List<T> items = getResource().list(max: params.max ?: 100)
        json() ? respondJson(items, 200) : scaffold('index', [items: items])
    }

    def show() {
        T item = getResource().get(params.id)
        !item ? notFound() : json() ? respondJson(item, 200) : scaffold('show', [item: item])
    }

    def create() {
        readOnly ? render(status: 405) : scaffold('create', [item: getResource().newInstance()])
    }

    def edit() {
        T item = getResource().get(params.id)
        readOnly ? render(status: 405) : !item ? notFound() : scaffold('edit', [item: item])
    }

    def save() {
        if (readOnly) {
            return render(status: 405)
        }
        T item = getResource().newInstance()
        item.properties = body()
        if (!item.save()) {
            return invalid(item, 'create')
        }
        json() ? respondJson(item, 201) : redirect(action: 'show', id: item.id)
    }

    def update() {
        T item = getResource().get(params.id)
        if (readOnly || !item) {
            return readOnly ? render(status: 405) : notFound()
        }
        item.properties = body()
        if (!item.save()) {
            return invalid(item, 'edit')
        }
        json() ? respondJson(item, 200) : redirect(action: 'show', id: item.id)
    }

    def delete() {
        T item = getResource().get(params.id)
        if (readOnly || !item) {
            return readOnly ? render(status: 405) : notFound()
        }
        item.delete()
        json() ? render(status: 204) : redirect(action: 'index')
    }

    protected boolean json() {
        params.format == 'json' || request.getHeader('Accept')?.contains('application/json') || request.contentType?.contains('json')
    }

    protected Map body() {
        request.contentType?.contains('json') ? request.JSON : params
    }

    protected void respondJson(Object value, int status) {
        render(status: status, contentType: 'application/json;charset=UTF-8', text: new JSON(value))
    }

    protected void notFound() {
        json() ? render(status: 404) : render(status: 404, text: 'Not found')
    }

    protected void invalid(T item, String view) {
        if (json()) {
            respondJson([errors: item.errors.fieldErrors.collect { [field: it.field, message: it.defaultMessage] }], 422)
        } else {
            scaffold(view, [item: item], 422)
        }
    }

    protected void scaffold(String view, Map model, int status = 200) {
        render(status: status, view: "/scaffold/$view", model: model + [resourceName: getResource().simpleName,
            controllerName: params.controller, fields: InMemoryDatastore.properties(getResource()).keySet(),
            text: { value ->
                HtmlUtils.htmlEscape(value instanceof GormEntity ? value.id.toString()
                    : value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(value)
                    : value == null ? '' : value.toString())
            }])
    }
}
