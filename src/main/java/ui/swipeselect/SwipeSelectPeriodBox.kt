/*
 * Shows a bold number above a slider from 0 to 14, inside the ComposeView that bindView finds in
 * the element's layout. Two state holders owned by the element link the two directions. Events
 * with the given id set the slider position and the label. Dragging updates the label, and
 * releasing sends the rounded value through observable under that same id.
 */
package ui.swipeselect

import android.view.View

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.element.ConsistMediator
import app.element.ViewElement

import app.res2.LayoutIds
import app.res2.ViewIds

import kotlin.math.roundToInt

class SwipeSelectPeriodBox(
    caption: String,
    elementID: Enum<*>,
    eventId: Enum<*>,
) : ViewElement(
caption,
elementID,
LayoutIds.composeView,
required = true,
) {
    /**
     * The same id is used to subscribe to incoming values and to publish the chosen one.
     */
    private val event : Enum<*> = eventId
    private val sliderLabelState = mutableStateOf("0")
    private val sliderValueState = mutableStateOf(0f)

    override fun bindView(view: View) {
        view.findViewById<ComposeView>(ViewIds.composeView).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeView()
            }
        }
    }

    // Incoming event values move the slider and update the label
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return listOf(ConsistMediator.EventSubscriber(event) { value: Int ->
            sliderValueState.value = value.toFloat()
            sliderLabelState.value = value.toString()
        })
    }

    @Composable
    fun ComposeView() {
        // remember hands back the element-owned state itself, so writes from the subscribers
        // recompose this text.
        val label by remember { sliderLabelState }
        MaterialTheme {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = label,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                SliderView()
            }
        }
    }

    @Composable
    fun SliderView() {
        // Delegating to the element's state lets drags and incoming events move one shared value.
        var value by remember { sliderValueState }

        // Thirteen steps between the two ends snap the slider to 15 whole values. The label
        // follows every change, but observable is called only when the drag ends. If observable is
        // null, nothing is sent.
        Slider(
            value = value,
            onValueChange = {
                value = it
                sliderLabelState.value = value.roundToInt().toString()

            },
            valueRange = 0f..14f,
            steps = 13,
            onValueChangeFinished = {
                val rounded = value.roundToInt()

                sliderLabelState.value = rounded.toString()

                observable?.invoke(event, rounded)


            },
            colors = SliderDefaults.colors(
                thumbColor = Color.Gray,
                activeTrackColor = Color.Gray,
            )
        )
    }

}
