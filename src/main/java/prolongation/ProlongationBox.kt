/*
 * Adds a ViewElement, built from LayoutIds.prolongationBox, whose View hosts Compose content.
 * bindView finds the ComposeView and sets its content. That content draws a full-width row of
 * outlined buttons for DAY and WEEK. A click passes eventId and the chosen Period to observable.
 */
package prolongation

import android.view.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.element.ConsistMediator
import app.element.ViewElement

import app.res2.LayoutIds
import app.res.StringIds
import app.res2.ViewIds

/**
 * The prolongationBox layout must contain a view with the composeView id, or bindView fails.
 */
class ProlongationBox(caption: String, elementID: Enum<*>, private val eventId: Enum<*>) :
    ViewElement(caption, elementID, LayoutIds.prolongationBox, null, null, null, null, true) {
    /**
     * This element subscribes to no mediator events.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return emptyList()
    }

    override fun bindView(view: View) {
        val composeView: ComposeView = view.findViewById(ViewIds.composeView)
        // Keeps the composition until the view tree's lifecycle is destroyed, not just until the
        // view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { ComposeView() }
    }

    @Composable
    fun ComposeView() {
        MaterialTheme {
            Column(modifier = Modifier.fillMaxWidth()) {
                // SpaceEvenly gives equal gaps before, between and after the buttons.
                Row(
                    Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 12.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    AddButton(Period.DAY)
                    AddButton(Period.WEEK)
                }
            }
        }
    }

    @Composable
    private fun AddButton(period: Period) {
        // If observable is null, a click does nothing.
        OutlinedButton(onClick = {
            observable?.let { it(eventId, period) }
        }) {
            Text(
                stringResource(
                    id = when (period) {
                        Period.DAY -> StringIds.prolongationDay
                        Period.WEEK -> StringIds.prolongationWeek
                        Period.MONTH -> StringIds.prolongationMonth
                    }
                ),
                color = Color.Unspecified
            )
        }
    }

    enum class Period {
        DAY,
        WEEK,
        MONTH
    }
}
