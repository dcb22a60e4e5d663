/*
 * Shows an integer slider inside a Compose view, with a bold number label above it, and builds it
 * when the element binds its view. Two state holders are shared by the composables and by link:
 * one holds the float thumb position and one holds the label text. External updates and user drags
 * therefore redraw the same label. The callback fires only when a drag ends, never while it is in
 * progress.
 */
package dalrelio

import android.view.View

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.element.ElementType
import app.res2.ViewIds
import app.res2.LayoutIds
import app.element.ConsistMediator

import app.element.ViewElement

import kotlin.math.roundToInt

/**
 * minValue and maxValue bound the slider range, and changeValueCallback receives the rounded
 * integer after each finished drag.
 */
class DalreLioBox(caption: String, elementID: Enum<*>,
                    private val minValue: Int, private val maxValue: Int, private val changeValueCallback: (Int) -> Unit)
    : ViewElement(caption, elementID, LayoutIds.composeLayout)
{
    fun getOnValueChange() : (Int) -> Unit = changeValueCallback

    /**
     * Empty because this element subscribes to no events.
     */
    override val subscribers = listOf<ConsistMediator.EventSubscriber<*>>()

    /**
     * Both states start at minValue so the thumb and the label agree before any link call.
     */
    private val sliderValue = mutableStateOf( minValue.toFloat())
    private var sliderText = mutableStateOf( minValue.toString())

    /**
     * Moves the thumb and label from outside without calling changeValueCallback, and value is not
     * clamped to minValue..maxValue here.
     */
    fun link(value: Int) {
        sliderValue.value = value.toFloat()
        sliderText.value = value.toString()
    }


    override fun bindView(view: View) {
        val box = view.findViewById<ComposeView>(ViewIds.composeView)
        // Keeps the composition across detach and reattach and disposes it only when the view
        // tree's lifecycle is destroyed.
        box.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        box.setContent {
            NumbersBox()
        }
    }

    @Composable
    fun NumbersBox() {
        // remember just hands back the class-level state object, so writes from link or from the
        // slider still recompose this text.
        val sliderText = remember { sliderText }
        MaterialTheme {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text (
                    text = sliderText.value,
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
                )
                SliderView()
            }
        }
    }

    @Composable
    fun SliderView() {
        val value = remember { sliderValue }
        // steps counts the stops between the two ends, so min 0 and max 10 give 9 steps and 11
        // reachable integers. When max is at most min+1 the count clamps to 0, which makes the
        // slider continuous, and roundToInt keeps the shown and reported values whole.
        Slider(value = value.value,
            onValueChange = {
                value.value = it
                sliderText.value = value.value.roundToInt().toString()
            },
            valueRange = minValue.toFloat()..maxValue.toFloat(),
            steps = (maxValue - minValue - 1).coerceAtLeast(0),
            onValueChangeFinished = {
                // Report the rounded value only once dragging has ended
                val newValue = value.value.roundToInt()
                sliderText.value = newValue.toString()
                getOnValueChange().invoke(newValue)
            },
            colors = SliderDefaults.colors(
                thumbColor = Color.Gray,
                activeTrackColor = Color.Gray
            )
        )
    }
}
