package app.geometry

import com.elmelin.printforms.entity.Element

/**
 * Edges of a laid-out print-form element in canvas pixels, with the element's margin kept for
 * anchoring the elements laid out after it.
 */
data class Bounds(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val margin: Element.Margin
)
