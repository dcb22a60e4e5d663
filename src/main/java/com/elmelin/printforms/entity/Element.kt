/*
 * Holds print-form elements as plain data read through Gson. Each element has a margin, optional
 * styling and optional children that form a tree. Its attraction can tie each side to another
 * element by id, toward that element's start or end.
 */
package com.elmelin.printforms.entity

import com.google.gson.annotations.SerializedName

/**
 * parentId and childElements are both optional, and nothing here checks one against the other.
 */
open class Element(
    val id: Int,
    val margin: Margin,
    val attraction: Attraction,
    val parentId: Int? = null,
    val options: Options? = null,
    val childElements: List<Element>? = null
) {

    data class Margin(
        val left: Int = 0,
        @SerializedName("top") private val topOrNull: Int? = 0,
        val right: Int = 0,
        @SerializedName("bottom") private val bottomOrNull: Int? = 0
    ) {
        /**
         * An explicit null top or bottom reads as 0, so callers never get null from top or
         * bottom.
         */
        val top get() = topOrNull ?: 0
        val bottom get() = bottomOrNull ?: 0
    }

    /**
     * A side with no Relate is not attracted, and isLeft through isBottom test only for that.
     */
    data class Attraction(
        val left: Relate? = null,
        val top: Relate? = null,
        val right: Relate? = null,
        val bottom: Relate? = null
    ) {
        enum class Direction {
            START, END
        }

        val isLeft get() = this.left != null
        val isTop get() = this.top != null
        val isRight get() = this.right != null
        val isBottom get() = this.bottom != null

        /**
         * With direction private, callers read it only through isStart and isEnd, and exactly one
         * of them is true.
         */
        class Relate(
            val id: Int,
            private val direction: Direction
        ) {
            val isStart get() = direction == Direction.START
            val isEnd get() = direction == Direction.END
        }
    }

    data class Options(
        val color: Int? = null,
        val rotate: Float? = null,
        val innerBlur: Float? = null,
        val outerBlur: Float? = null,
        val corner: Float? = null
    )
}
