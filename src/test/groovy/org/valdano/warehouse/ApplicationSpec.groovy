/*
 * Starts the application and checks a React host page, the inventory browser redirect and an
 * unknown controller.
 */
package org.valdano.warehouse

import org.springframework.context.ConfigurableApplicationContext
import spock.lang.Shared
import spock.lang.Specification

class ApplicationSpec extends Specification {

    @Shared
    ConfigurableApplicationContext context = grails.boot.GrailsApp.run(Application, '--server.port=0')

    HttpURLConnection call(String path) {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:${context.webServer.port}$path").openConnection()
        connection.instanceFollowRedirects = false
        connection
    }

    def "a React host page, the inventory browser redirect and an unknown controller"() {
        expect:
        call('/loadData/index').inputStream.text.contains('<div id="root"></div>')
        call('/inventoryBrowser/index').getHeaderField('Location').endsWith('/inventoryBrowser/list')
        call('/inventoryBrowser/list').responseCode == 200
        call('/nothing/index').responseCode == 404
    }

    def cleanupSpec() {
        context.close()
    }
}
