/*
 * A TextElement that also carries a unixDate and a format string. Every text and placement value
 * goes unchanged to TextElement, so a null options gets the same color-based default there.
 */
package com.elmelin.printforms.elements

import com.elmelin.printforms.entity.Element

class DateTextElement(id: Int, text: String, textSize: Int, isBold: Boolean = false, isUnderLine: Boolean = false,
                      color: Int? = null, margin: Element.Margin, attraction: Element.Attraction, options: Element.Options? = null,
                      dataBinding: String? = null, var unixDate: Long, val format: String) :
    TextElement(id, text, textSize, isBold, isUnderLine, color, margin, attraction, options, dataBinding)
