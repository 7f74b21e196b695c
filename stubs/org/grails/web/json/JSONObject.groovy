/*
 * Stand-in for the Grails/GORM API (not served here): a parsed JSON object.
 */
package org.grails.web.json

class JSONObject extends LinkedHashMap {
    JSONObject(Map values = [:]) {
        super(values)
    }
}
