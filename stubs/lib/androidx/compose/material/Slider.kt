// Stand-in for Compose Material 2 (androidx.compose.material) Slider: the parameters the tree passes, handed to material3.Slider.
package androidx.compose.material

import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This stub draws Material 3's slider with material3 SliderColors, unlike Material 2's Slider,
 * which has its own SliderColors and look.
 */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = androidx.compose.material3.SliderDefaults.colors(),
) = androidx.compose.material3.Slider(
    value = value, onValueChange = onValueChange, modifier = modifier, valueRange = valueRange,
    steps = steps, onValueChangeFinished = onValueChangeFinished, colors = colors,
)
