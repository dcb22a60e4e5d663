/*
 * A layout element holding width, height and borderWith, and passing its id, margin, attraction
 * and options on to Element.
 */
package com.elmelin.printforms.elements

import com.elmelin.printforms.entity.Element

class BoxElement(
    id: Int,
    margin: Element.Margin,
    attraction: Element.Attraction,
    val width: Int,
    val height: Int,
    val borderWith: Float,
    options: Element.Options? = null
) : Element(id, margin, attraction, options = options)
