/*
 * Stand-in for the Grails/GORM API (not served here): starts the application with Spring Boot.
 */
package grails.boot

import org.springframework.boot.SpringApplication
import org.springframework.context.ConfigurableApplicationContext

class GrailsApp {
    static ConfigurableApplicationContext run(Class source, String... args) {
        SpringApplication.run(source, args)
    }
}
