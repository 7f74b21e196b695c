/*
 * The String helpers of util.StringUtil.
 */
package util

import spock.lang.Specification

class StringUtilSpec extends Specification {

    /**
     * The expectations pin these edge cases. Null passes through both mask and split. An empty
     * string gives '' from mask but null from split. A blank string splits to an empty list. A
     * trailing comma adds no empty entry. A non-String split argument throws.
     */
    def "mask, renderTemplate, both formats and split"() {
        expect:
        StringUtil.mask('abc\ndef') == '***\ndef'
        StringUtil.mask('ab', '#') == '##'
        StringUtil.mask(null) == null
        StringUtil.mask('') == ''
        StringUtil.renderTemplate('Hello ${name}', [name: 'Ana']) == 'Hello Ana'
        StringUtil.format('{0} of {1}', [1, 2] as Object[]) == '1 of 2'
        StringUtil.format('MAX_VALUE') == 'Max value'
        StringUtil.split('a,b,') == ['a', 'b']
        StringUtil.split('a;b', ';') == ['a', 'b']
        StringUtil.split(null) == null
        StringUtil.split('') == null
        StringUtil.split('  ') == []

        when:
        StringUtil.split(42)

        then:
        thrown(IllegalArgumentException)
    }
}
