/*
 * Models a paint source as either a solid color, a custom shader with an alpha, or the
 * UnspecifiedBrush sentinel. BrushFactory maps colors and shaders to these cases and turns
 * unspecified colors into the sentinel. merge combines two brushes so that shader brushes take
 * precedence over solid ones.
 */
package ui.text.style

import app.render.Color2
import app.render.CustomShader
import app.render.Shader2
import app.render.SolidColorShader

/**
 * Declares what to paint.
 */
sealed interface Brush {

    /**
     * 알파채널 추출
     */
    fun getAlpha(): Float

    /**
     * 컬러값
     */
    fun getColor(): Long

    /**
     * 커스텀 셰이더값
     */
    fun getShader(): Shader2?

    /**
     * 미지정 상태라면 다른 대체값을 이용
     */
    fun ifUnspecified(block: () -> Brush): Brush {
        return if (this != UnspecifiedBrush) this else block()
    }

    /**
     * 두 스타일을 병합, 셰이더 브러시가 우선
     */
    fun merge(other: Brush): Brush {
        // A shader brush beats a non-shader brush. Between two non-shader brushes, other wins
        // unless it is UnspecifiedBrush, in which case this is kept.
        return when {
            other is ShaderBrush && this is ShaderBrush -> {
                ShaderBrush(other.shader, takeOrElse(other.getAlpha()) { this.getAlpha() })
            }

            other is ShaderBrush && this !is ShaderBrush -> other
            other !is ShaderBrush && this is ShaderBrush -> this
            else -> other.ifUnspecified { this }
        }
    }

    companion object BrushFactory {
        /**
         * 컬러로부터 브러시 생성
         */
        fun solidColor(value: Long): Brush = if (value != Color2.Unspecified.value)
            SolidColor(value) else UnspecifiedBrush

        /**
         * 셰이더로부터 브러시 생성
         */
        fun createBrush(shader: Shader2?, alpha: Float): Brush {
            return when (shader) {
                null -> UnspecifiedBrush
                is SolidColorShader -> {
                    // Solid shaders fold the alpha into the color value. The result is a
                    // SolidColor, or the sentinel if the combined value equals the unspecified
                    // color.
                    solidColor(shader.color.applyAlpha(alpha))
                }

                is CustomShader -> ShaderBrush(shader, alpha)
            }
        }
    }

    /**
     * 표시할 내용이 없는 브러시를 의미
     */
    object UnspecifiedBrush : Brush {
        /**
         * NaN alpha marks that no alpha is set.
         */
        override fun getAlpha(): Float = Float.NaN
        override fun getColor(): Long = Color2.Unspecified.value
        override fun getShader(): Shader2? = null
    }
}
