/*
 * Static string helpers that mask a value, render Groovy templates against a binding, format text
 * with MessageFormat or turn underscored names into words, and split a String into a list.
 */
package util

import groovy.text.SimpleTemplateEngine
import java.text.MessageFormat
import org.apache.commons.lang.StringUtils

class StringUtil {

    private static final String DEFAULT_DELIMITER = ','

    /**
     * Shortcut method for String mask
     */
    static String mask(String value) {
        mask(value, '*')
    }

    /**
     * Masks first part of the specified String with mask char
     * @param value the String to mask, can be null (in that case String.replaceFirst() is not called)
     * @param mask the mask to use
     * @return masked String or null if String is null
     */
    static String mask(String value, String mask) {
        // Since '.' stops at a line break, only the first line is masked; "abc" becomes "***".
        // Null and empty values return unchanged.
        return value ? value?.replaceFirst('.*', { match -> ''.padLeft(match.length(), mask) }) : value
    }

    /**
     * Renders template returning it as String
     */
    static String renderTemplate(template, Object binding) {
        def engine = new SimpleTemplateEngine()
        def content = engine.createTemplate(template).make(binding)
        return content.toString()
    }

    static String format(text, args) {
        return MessageFormat.format(text, args)
    }

    static String format(String text) {
        // For example, "MAX_VALUE" becomes "Max value".
        text.replace('_', ' ').toLowerCase().capitalize()
    }

    static List<String> split(value, String delimiter = DEFAULT_DELIMITER) {
        // Null and empty input yield null, while a blank but non-empty String yields an empty
        // list.
        if (!value) {
            return null
        }

        if (value instanceof String) {
            // The delimiter is a regex, and trailing empty pieces are dropped: "a,b," gives ["a",
            // "b"].
            return StringUtils.isBlank(value) ? [] : value.split(delimiter).toList()
        }
        throw new IllegalArgumentException("Expected String but got ${value.class}")
    }
}
