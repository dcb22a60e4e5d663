package com.elmelin.printforms.entity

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
        private val top: Int? = 0,
        val right: Int = 0,
        private val bottom: Int? = 0
    ) {
        /**
         * An explicit null top or bottom reads as 0, so callers never get null from getTop or
         * getBottom.
         */
        fun getTop() = top ?: 0
        fun getBottom() = bottom ?: 0
    }

    data class Attraction(
        val left: Relate? = null,
        val top: Relate? = null,
        val right: Relate? = null,
        val bottom: Relate? = null
    ) {
        enum class Direction {
            START, END
        }

        /**
         * A side counts as attracted only when its Relate is set.
         */
        fun isLeft() = this.left != null
        fun isTop() = this.top != null
        fun isRight() = this.right != null
        fun isBottom() = this.bottom != null

        class Relate(
            val id: Int,
            private val direction: Direction
        ) {
            /**
             * Direction stays private; callers can test it only through isStart and isEnd.
             */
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
