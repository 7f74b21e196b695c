/*
 * Starts the warehouse application.
 */
package org.valdano.warehouse

import grails.boot.GrailsApp
import grails.boot.config.GrailsAutoConfiguration

class Application extends GrailsAutoConfiguration {
    static void main(String[] args) {
        // Starts the Grails application with this class as its configuration, passing the
        // command-line arguments through.
        GrailsApp.run(Application, args)
    }
}
