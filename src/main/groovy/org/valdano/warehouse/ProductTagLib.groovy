/*
 * Renders a product's handling icons as Font Awesome elements for views.
 */
package org.valdano.warehouse

class ProductTagLib {

    /**
     * An icon with no color gets 'inherit', and each icon is followed by a non-breaking space.
     */
    Closure renderHandlingIcons = { attrs, body ->

        if(!attrs.product) {
            // Without a product, nothing is rendered.
            return out << ""
        }

        def iconElements = ""
        def handlingIcons = attrs.product.getHandlingIcons()
        handlingIcons.each { handlingIcon ->
            iconElements += "<i class='fa ${handlingIcon.icon}' style='color: ${handlingIcon.color ?: 'inherit'}' ></i>&nbsp;"
        }

        out << iconElements
    }

}
