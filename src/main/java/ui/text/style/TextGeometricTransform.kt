package ui.text.style

/**
 * 텍스트의 가로 배율 및 가로 기울임 변환
 */
class TextGeometricTransform(
    /**
     * 가로 배율
     */
    val scaleX: Float,
    /**
     * 가로 기울어짐
     */
    val skewX: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false
        // Equality uses both fields, and hashCode combines the same two.
        return scaleX == other.scaleX && skewX == other.skewX
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        /**
         * 아무런 변경 없음
         *
         * 스케일X = 1, 스큐X = 0
         */
        val Identity = TextGeometricTransform(scaleX = 1f, skewX = 0f)
    }
}
