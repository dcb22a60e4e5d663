// Stand-in for Compose Material 2 (androidx.compose.material) SliderDefaults: colors(thumb, active track) from material3.
package androidx.compose.material

import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object SliderDefaults {
    @Composable
    fun colors(thumbColor: Color = Color.Unspecified, activeTrackColor: Color = Color.Unspecified): SliderColors =
        androidx.compose.material3.SliderDefaults.colors(thumbColor = thumbColor, activeTrackColor = activeTrackColor)
}
