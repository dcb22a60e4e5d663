/*
 * Holds replaceable composable lambdas for formula selection: a check-icon label and a renderer
 * for one dropdown row. Both are vars, so callers can swap either one at runtime, and whatever
 * composes them afterwards picks up the replacement.
 */
package calculation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import app.events.EventType
import spinner.ui.SpinnerItem
import app.calculation.mediator.EventBus

object FormulasSelectBoxSingletons {
    /**
     * Draws a filled check icon with a fixed ARGB tint and a content description for
     * accessibility.
     */
    var paymentLabelLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Check,
            "change payment",
            tint = Color(0xFFEC407A)
        )
    }

    /**
     * Draws one SpinnerItem as a full-width dropdown row showing its caption. A click first calls
     * onSelectionChanged with the item, then sends ON_SELECTED_FORMULA carrying the item through
     * the given EventBus.
     */
    var selectBoxPreview: @Composable ColumnScope.(Enum<*>, Enum<*>, SpinnerItem, EventBus, (SpinnerItem) -> Unit) -> Unit =
        { elementId, selectItemEventId, item, baseMediator, onSelectionChanged ->
            DropdownMenuItem(
                text = {
                    Text(
                        item.caption,
                        modifier = Modifier
                            .wrapContentWidth()
                            .align(Alignment.Start)
                    )
                },
                onClick = {
                    onSelectionChanged(item)
                    baseMediator.toModel(EventBus.Event(EventType.ON_SELECTED_FORMULA, item))
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
}
