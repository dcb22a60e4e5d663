// Stand-in for Compose Material 2 (androidx.compose.material) TextField: value, change, enabled, label and text style, handed to material3.TextField.
package androidx.compose.material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.TextField(
    value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, label = label, textStyle = textStyle,
)
