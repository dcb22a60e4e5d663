/*
 * Interpolates scale and skew independently; fraction 0.5 between scaleX 1 and 3 gives 2.
 */
package ui.text.style

import androidx.compose.ui.util.lerp

/**
 * 두 변환 사이를 보간
 */
fun lerp(
    start: TextGeometricTransform,
    stop: TextGeometricTransform,
    /**
     * 0.0 range -> 1.0 range
     */
    fraction: Float
): TextGeometricTransform {
    return TextGeometricTransform(
        lerp(start.scaleX, stop.scaleX, fraction),
        lerp(start.skewX, stop.skewX, fraction)
    )
}
