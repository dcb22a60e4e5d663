// Stand-in for Compose Material 2 (androidx.compose.material) OutlinedButton, handed to material3.OutlinedButton.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * This stub takes Material 3's pill shape and outlined colours, unlike Material 2's
 * OutlinedButton, which uses its theme's small-corner shape.
 */
@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) = androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
