/*
 * Adds a Compose Color factory that parses color strings through Android's parser.
 */
package nutrition

import androidx.compose.ui.graphics.Color
import android.graphics.Color as AndroidColor

fun Color.Companion.parseColor(colorString: String): Color =
    Color(AndroidColor.parseColor(colorString))
