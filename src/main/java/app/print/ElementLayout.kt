/*
 * Pairs an element with its computed bounds, optional child layouts and order, forming the tree
 * that ElementRenderer walks when drawing.
 */
package app.print

import app.geometry.Bounds
import com.elmelin.printforms.entity.Element

class ElementLayout(
        val element: Element,
        val bounds: Bounds,
        val children: List<ElementLayout>? = null,
        val order: Int? = null
) {
    /**
     * Derived from bounds on each read, never stored.
     */
    val width: Float
        get() = bounds.right - bounds.left

    enum class HorizontalAlignment {
        FROM_LEFT, FROM_RIGHT, CENTER_HORIZONTAL
    }

    override fun toString(): String = "ElementLayout(id=${element.id}, bounds=$bounds)"
}
