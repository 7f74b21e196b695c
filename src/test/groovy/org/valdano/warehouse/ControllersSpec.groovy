/*
 * Calls the CRUD controllers and the APIs over HTTP on the started application.
 */
package org.valdano.warehouse

import grails.boot.GrailsApp
import groovy.json.JsonSlurper
import org.springframework.context.ConfigurableApplicationContext
import org.valdano.warehouse.invoice.InvoiceItem
import org.valdano.warehouse.invoice.PrepaymentInvoiceService
import org.valdano.warehouse.order.Order
import spock.lang.Shared
import spock.lang.Specification

class ControllersSpec extends Specification {

    @Shared
    ConfigurableApplicationContext context = GrailsApp.run(Application, '--server.port=0')

    /**
     * Sends one request and returns its status, body and Location header. The Accept type also
     * picks the body's Content-Type: JSON for application/json, form encoding for anything else,
     * so passing text/html sends form data.
     */
    Map call(String method, String path, String body = null, String type = 'application/json') {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:${context.webServer.port}$path").openConnection()
        connection.instanceFollowRedirects = false
        connection.requestMethod = method
        connection.setRequestProperty('Accept', type)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty('Content-Type', type == 'application/json' ? type : 'application/x-www-form-urlencoded')
            connection.outputStream.write(body.bytes)
        }
        // Reading the response code sends the request, after any body has been written.
        int status = connection.responseCode
        // For statuses of 400 and above the body comes from the error stream, since reading the
        // input stream there throws; the ?. gives null text when there is no stream.
        String text = (status < 400 ? connection.inputStream : connection.errorStream)?.text
        [status: status, text: text, location: connection.getHeaderField('Location')]
    }

    def "REST: create with an association, list, show, update, delete"() {
        when:
        def shipper = new JsonSlurper().parseText(call('POST', '/shipper/save', '{"name":"UPS"}').text)
        // The shipper is bound by its id, so the returned JSON carries that id back under shipper.
        Map saved = call('POST', '/shipperService/save', """{"name":"Express","shipper":{"id":"$shipper.id"}}""")
        def service = new JsonSlurper().parseText(saved.text)

        then:
        saved.status == 201
        service.shipper.id == shipper.id
        new JsonSlurper().parseText(call('GET', '/shipperService/index').text)*.name.contains('Express')
        call('GET', "/shipperService/show/${service.id}.json").text.contains('Express')
        call('PUT', "/shipperService/update/${service.id}", '{"name":"Overnight"}').text.contains('Overnight')
        call('DELETE', "/shipperService/delete/${service.id}").status == 204
        // A show of the deleted id must answer 404.
        call('GET', "/shipperService/show/${service.id}").status == 404
    }

    def "REST error paths: unknown id, wrong method, invalid data"() {
        expect:
        call('GET', '/comment/show/none').status == 404
        call('GET', '/comment/save').status == 405
        // An empty comment fails validation; the 422 body lists exactly one field error, on
        // comment.
        Map invalid = call('POST', '/comment/save', '{"comment":""}')
        invalid.status == 422
        new JsonSlurper().parseText(invalid.text).errors*.field == ['comment']
    }

    def "scaffold-only controller: forms save, update and delete, then redirect"() {
        when:
        Map saved = call('POST', '/unitOfMeasureClass/save', 'name=Mass', 'text/html')
        // The new record's id is the last path segment of the redirect's Location.
        String id = saved.location.tokenize('/').last()

        then:
        saved.location.contains('/unitOfMeasureClass/show/')
        call('GET', '/unitOfMeasureClass/index', null, 'text/html').text.contains("/unitOfMeasureClass/show/$id")
        call('GET', "/unitOfMeasureClass/edit/$id", null, 'text/html').text.contains('name="_method" value="PUT"')
        // An HTML form can only POST, so the _method field asks for PUT; a successful update
        // answers with a 302 redirect.
        call('POST', "/unitOfMeasureClass/update/$id", '_method=PUT&name=Weight', 'text/html').status == 302
        call('GET', "/unitOfMeasureClass/show/$id", null, 'text/html').text.contains('Weight')
        call('POST', "/unitOfMeasureClass/delete/$id", '_method=DELETE', 'text/html').location.endsWith('/unitOfMeasureClass/index')
    }

    def "combine shipment API reads an order under data, null for an unknown id"() {
        // Saved before the expect block, so the record already exists when the request reads it.
        Order order = new Order(orderNumber: 'PO-1', name: 'First').save(failOnError: true)

        expect:
        new JsonSlurper().parseText(call('GET', "/combineShipmentApi/read/${order.id}").text) == [data: [id: order.id, orderNumber: 'PO-1', name: 'First']]
        // An unknown id still answers with the data key, holding null.
        call('GET', '/combineShipmentApi/read/none').text == '{"data":null}'
    }

    def "prepayment invoice item API updates and deletes; an unknown id throws in the service"() {
        InvoiceItem item = new InvoiceItem(quantity: 1, amount: 2.5).save(failOnError: true)

        when:
        int updated = call('PUT', "/prepaymentInvoiceItemApi/update/${item.id}", '{"quantity":3}').status
        int deleted = call('DELETE', "/prepaymentInvoiceItemApi/delete/${item.id}").status

        then:
        updated == 200
        // The assertion expects the update made through the API to show on the instance saved in
        // this test.
        item.quantity == 3
        deleted == 204
        InvoiceItem.get(item.id) == null

        when:
        context.getBean(PrepaymentInvoiceService).removeInvoiceItem(item.id)

        then:
        thrown(IllegalStateException)
    }

    /**
     * Closes the shared context after all features have run.
     */
    def cleanupSpec() {
        context.close()
    }
}
