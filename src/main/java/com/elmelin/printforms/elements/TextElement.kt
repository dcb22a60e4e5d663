/*
 * Uses color only when options is null, building Element.Options(color) from it; a given options
 * wins and color is then dropped. textMatrix starts null and is set from outside.
 */
package com.elmelin.printforms.elements

import com.elmelin.printforms.entity.Element

open class TextElement(
    id: Int,
    var text: String,
    val textSize: Int,
    val isBold: Boolean = false,
    val isUnderLine: Boolean = false,
    color: Int? = null,
    margin: Element.Margin,
    attraction: Element.Attraction,
    options: Element.Options? = null,
    val dataBinding: String? = null
) : Element(id, margin, attraction, options = options ?: Element.Options(color)) {

    var textMatrix: TextMatrix? = null
}
