/*
 * Interpolates both indents separately with Compose's TextUnit lerp; 0.sp to 10.sp at fraction 0.5
 * gives 5.sp.
 */
package ui.text.style

import androidx.compose.ui.unit.lerp as lerpTextUnit

/**
 * 두 들여쓰기 사이를 보간
 */
fun lerp(
    start: TextIndent,
    stop: TextIndent,
    /**
     * 0.0 range -> 1.0 range
     */
    fraction: Float
): TextIndent {
    return TextIndent(
        lerpTextUnit(start.firstLine, stop.firstLine, fraction),
        lerpTextUnit(start.restLine, stop.restLine, fraction)
    )
}
