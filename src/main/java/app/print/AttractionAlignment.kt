/*
 * Picks a horizontal alignment from the left and right flags: both center, left alone from left,
 * otherwise from right.
 */
package app.print

import com.elmelin.printforms.entity.Element

fun Element.Attraction.toHorizontalAlignment(): ElementLayout.HorizontalAlignment =
    if (isLeft && isRight) {
        ElementLayout.HorizontalAlignment.CENTER_HORIZONTAL
    } else if (isLeft) {
        ElementLayout.HorizontalAlignment.FROM_LEFT
    } else {
        ElementLayout.HorizontalAlignment.FROM_RIGHT
    }
