/*
 * A product with its code, name, display name, unit of measure and category, and the handling
 * flags that give its handling icons.
 */
package org.valdano.warehouse.product

import grails.gorm.annotation.Entity

@Entity
class Product {
    String id
    String productCode
    String name
    String displayName
    String unitOfMeasure
    Category category
    Boolean coldChain
    Boolean controlledSubstance

    static mapping = {
        id generator: 'uuid'
    }

    static constraints = {
        displayName nullable: true
        unitOfMeasure nullable: true
        category nullable: true
        coldChain nullable: true
        controlledSubstance nullable: true
    }

    String getDisplayNameOrDefaultName() {
        displayName ?: name
    }

    /**
     * One icon for each handling flag that is set; a controlled substance icon has no color.
     */
    List<Map> getHandlingIcons() {
        List<Map> handlingIcons = []
        if (coldChain) {
            handlingIcons << [icon: 'fa-snowflake', color: '#3bafda']
        }
        if (controlledSubstance) {
            handlingIcons << [icon: 'fa-user-shield', color: null]
        }
        handlingIcons
    }
}
