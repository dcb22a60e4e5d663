/*
 * Describes text motion as a pair of a linearity mode and an animated flag, compared by value. The
 * companion offers two presets, Static and the internal Animated. toString names those two and
 * reports any other pair as Invalid.
 */
package ui.text.style

/**
 * 텍스트 모션
 *
 * 글자가 움직이는지, 정적인지에 대한 클래스
 */
class TextMotion internal constructor(
    val linearity: Linearity,
    val animated: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (linearity != other.linearity) return false
        return animated == other.animated
    }

    override fun hashCode(): Int {
        var result = linearity.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // when compares with equals, so any instance whose fields match a preset prints that
        // preset's name.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    /**
     * 텍스트 선형성 모드
     */
    @JvmInline
    value class Linearity private constructor(private val value: Int) {
        /**
         * Wraps an Int behind a private constructor, so only these three values can be created.
         */
        companion object {
            /**
             * 선형성 유지
             */
            val Linear = Linearity(1)
            /**
             * 분수
             */
            val Fraction = Linearity(2)
            /**
             * 계단식
             */
            val Stepwise = Linearity(3)
        }
    }

    companion object {
        /**
         * 글자가 고정됨
         */
        val Static: TextMotion = TextMotion(linearity = Linearity.Fraction, animated = false)
        /**
         * 글자가 움직임
         */
        internal val Animated: TextMotion = TextMotion(linearity = Linearity.Linear, animated = true)
    }
}
