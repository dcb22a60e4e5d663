/*
 * Like BoxElement but without width or height, holding only borderWith besides the placement
 * values.
 */
package com.elmelin.printforms.elements

import com.elmelin.printforms.entity.Element

class FrameElement(
    id: Int,
    margin: Element.Margin,
    attraction: Element.Attraction,
    val borderWith: Float,
    options: Element.Options? = null
) : Element(id, margin, attraction, options = options)
