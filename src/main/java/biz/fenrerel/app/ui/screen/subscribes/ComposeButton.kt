/*
 * Renders a full-width button with 16dp padding that shows the given text and, when clicked, runs
 * the optional callback; with no callback a click does nothing.
 */
package biz.fenrerel.app.ui.screen.subscribes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SubscribeButton(buttonText: String, callback: (() -> Unit)? = null) {
    Button(onClick = {
            callback?.invoke()
    }, modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Text(buttonText)
    }
}
