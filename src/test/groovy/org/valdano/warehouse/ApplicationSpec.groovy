/*
 * Starts the application and checks a React host page, the inventory browser redirect, an
 * unknown controller and a page calling the tag libs.
 */
package org.valdano.warehouse

import org.springframework.context.ConfigurableApplicationContext
import spock.lang.Shared
import spock.lang.Specification

class ApplicationSpec extends Specification {

    /**
     * Shared across all feature methods, so one server starts for the whole spec; port 0 lets the
     * system pick a free port, which call reads back from the web server.
     */
    @Shared
    ConfigurableApplicationContext context = grails.boot.GrailsApp.run(Application, '--server.port=0')

    /**
     * Opens a connection to the started server without following redirects, so a test can read a
     * redirect's Location header itself.
     */
    HttpURLConnection call(String path) {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:${context.webServer.port}$path").openConnection()
        connection.instanceFollowRedirects = false
        connection
    }

    def "a React host page, the inventory browser redirect and an unknown controller"() {
        expect:
        call('/loadData/index').inputStream.text.contains('<div id="root"></div>')
        // This assertion relies on redirects not being followed; otherwise the connection would
        // report the final page and no Location header.
        call('/inventoryBrowser/index').getHeaderField('Location').endsWith('/inventoryBrowser/list')
        call('/inventoryBrowser/list').responseCode == 200
        call('/nothing/index').responseCode == 404
    }

    String tagPage() {
        HttpURLConnection connection = call('/tagPage/index')
        // Set before the input stream is read, because reading it sends the request; the German
        // language header makes the page render in that locale.
        connection.setRequestProperty('Accept-Language', 'de')
        connection.inputStream.text.trim()
    }

    /**
     * The page output is split by bars: the German relative time capitalized, then lowercase with
     * an HH:mm time, then an empty part for no date, then the icon parts.
     */
    def "prettytime:display in a page: the request's locale, capitalized unless told not to, with its time, nothing without a date"() {
        expect:
        tagPage() ==~ /Vor 1 Stunde\|vor 1 Stunde \(\d\d:\d\d\)\|\|.*/
    }

    def "renderHandlingIcons in a page: an icon for each handling flag, inherit without a colour, nothing without a product"() {
        expect:
        tagPage().endsWith("|<i class='fa fa-snowflake' style='color: #3bafda' ></i>&nbsp;<i class='fa fa-user-shield' style='color: inherit' ></i>&nbsp;||")
    }

    /**
     * Closes the shared context so the server shuts down after all features have run.
     */
    def cleanupSpec() {
        context.close()
    }
}
