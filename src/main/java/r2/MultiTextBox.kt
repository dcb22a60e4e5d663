/*
 * A view element that places a Compose UI with two text fields into the ComposeView of its
 * inflated layout. Each field keeps a text state and a color state. Mediator events on event1 or
 * event2 write a Result's text into the matching field, and error results color it red. User edits
 * go to the mediator under the same event and then into the local state. Subscriptions live only
 * while the composition does, which ends when the view tree's lifecycle is destroyed.
 */
package r2

import androidx.compose.material.TextField
import androidx.compose.material3.LocalTextStyle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.res2.ViewIds
import app.res2.LayoutIds
import app.element.ViewElement
import app.element.ConsistMediator
import app.calculation.mediator.EventBus

/**
 * event1 and label1 belong to the first field, event2 and label2 to the second; a null label
 * leaves the label slot empty, and enabled is read for both fields on each composition.
 */
class MultiTextBox(
    caption: String,
    elementID: Enum<*>,
    private val event1: Enum<*>,
    private val label1: String?,
    private val event2: Enum<*>,
    private val label2: String?,
    private val mediator: EventBus,
    private var enabled: Boolean = true
) : ViewElement(caption, elementID, LayoutIds.multi_text_box) {

    /**
     * The set and write helpers for text both assign the value directly.
     */
    private fun setFirstTextState(state: MutableState<String>, value: String)
    { state.value = value }
    private fun readFirstTextState(state: MutableState<String>): String
    { return state.value }
    private fun writeFirstTextState (state: MutableState<String>, text: String)
    { state.value = text }
    private fun writeFirstModeState (state: MutableState<Color>, mode: Color)
    { state.value = mode }
    private fun readSecondTextState(state: MutableState<String>): String
    { return state.value }

    /**
     * The second-field helpers delegate to the first-field ones, so a change to those changes both
     * fields.
     */
    private fun setSecondTextState(state: MutableState<String>, value: String)
    { setFirstTextState(state, value) }
    private fun writeSecondTextState(state: MutableState<String>, text: String)
    { writeFirstTextState(state,text) }
    private fun writeSecondModeState(state: MutableState<Color>, mode: Color)
    { writeFirstModeState(state,mode) }

    /**
     * The getter builds a new empty list on each read, because the subscriptions are made inside
     * the composable instead.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = listOf()

    override val isEnabled: Boolean get() = this.enabled

    override fun bindView(view: View) {
        // The layout must contain compose_view, or the call on the missing view throws before any
        // content is set.
        view.findViewById<ComposeView>(ViewIds.compose_view).apply {
            // Disposing the composition with the view tree's lifecycle also runs both onDispose
            // blocks, which removes the mediator subscribers.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed )
            setContent {
                // With no matching Android constructor, this resolves to this class's composable
                // of the same name.
                ComposeView()
            }
        }
    }

    // Two text fields, each filled from its own mediator event and reporting edits back to the model.
    @Composable
    fun ComposeView(){

        // remember keeps the states across recompositions; each field starts empty and black until
        // its first event or edit.
        val firstStringState = remember { mutableStateOf("") }
        val firstModeState = remember { mutableStateOf(Color.Black) }
        // Payloads on event1 must be Result, or the cast throws ClassCastException. An error
        // result switches the color and its text still replaces the shown text.
        // Subscribed once while the view shows, and removed when it goes.
        DisposableEffect(mediator) {
            val subscriber = mediator.subscribeEvent(EventBus.Subscriber(event1) { res -> res as Result
                writeFirstModeState(firstModeState, if(res.isError()) Color.Red  else Color.Black)
                writeFirstTextState(firstStringState, res.text())
            })
            onDispose { mediator.removeSubscriber(subscriber) }
        }

        val secondStringState = remember { mutableStateOf("") }
        val secondModeState = remember { mutableStateOf(Color.Black) }
        // Keyed on the mediator, which never changes here, so this subscription is made once per
        // composition.
        DisposableEffect(mediator) {
            val subscriber = mediator.subscribeEvent(EventBus.Subscriber(event2) { res -> res as Result
                writeSecondModeState(secondModeState, if(res.isError()) Color.Red  else Color.Black)
                writeSecondTextState(secondStringState, res.text())
            })
            onDispose { mediator.removeSubscriber(subscriber) }
        }

        // Each field's text style is the current style with its color replaced by the mode state,
        // so an error result shows in red.
        MaterialTheme {
            Column(Modifier.fillMaxWidth()) {
                // The field shows only what the state holds, so the state must be set on each
                // edit; typing b after a calls toModel(event1, "ab") and then stores "ab".
                TextField(
                    readFirstTextState(firstStringState),
                    textStyle = LocalTextStyle.current.copy(color = firstModeState.value),
                    onValueChange = { new ->
                        mediator.toModel(event1, new)
                        setFirstTextState(firstStringState, new)
                    },
                    enabled = isEnabled,
                    label = {
                        if(label1 != null) Text(text = label1)
                    }
                )
                // Same flow as the first field, routed through event2 and the second states.
                TextField(
                    readSecondTextState(secondStringState),
                    textStyle = LocalTextStyle.current.copy(color = secondModeState.value),
                    onValueChange = { new ->
                        mediator.toModel(event2, new)
                        setSecondTextState(secondStringState, new)
                    },
                    enabled = isEnabled,
                    label = {
                        if(label2 != null) Text(text = label2)
                    }
                )
            }
        }
    }
}
