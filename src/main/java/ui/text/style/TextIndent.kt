package ui.text.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * 첫 번째 줄과 나머지 줄의 들여쓰기 간격을 지정
 */
class TextIndent(
    /**
     * 첫 번째 라인 지시자
     */
    val firstLine: TextUnit = 0.sp,

    /**
     * 첫 번째 라인 이후 모든 라인의 지시자
     */
    val restLine : TextUnit = 0.sp
) {
    /**
     * Equality and hashCode depend only on firstLine and restLine.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        if (this.firstLine != other.firstLine) return false
        if (this.restLine != other.restLine) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextIndent(firstLine=$firstLine, restLine=$restLine)"
    }

    companion object {
        /**
         * 들여쓰기 없음
         */
        val None = TextIndent()
    }
}
