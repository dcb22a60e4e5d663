/*
 * Shows a formula in an editable Compose text field hosted in a ComposeView, keeping its text in
 * step with a CalculationFormulaMediator. bindView installs RenderContent, which holds two
 * remembered states: the raw text and the parsed parts. Each state is filled by its own mediator
 * subscription. Every composition sends the current text to the mediator under changeTextEvent,
 * and user edits update the state and call the optional callback. The parts feed buildFormulaText,
 * whose styled output replaces the raw text only when both have the same length.
 */
package calculation

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.element.ViewElement
import spinner.ui.KeywordTokenizer.FieldPart as TextPart
import spinner.ui.KeywordTokenizer.FieldPart.PartType
import app.element.ConsistMediator
import app.calculation.mediator.CalculationFormulaMediator
import app.calculation.mediator.EventBus
import app.res2.LayoutIds
import app.res2.ViewIds

class CalculationFormulaTextBox(
    caption: String,
    private val text: String?,
    elementID: Enum<*>,
    private val changeTextEvent: Enum<*>,
    private var enabled: Boolean,
    private val onValueChange: ((String) -> Unit)?,
    private val calculationFormulaMediator: CalculationFormulaMediator
) : ViewElement(caption, elementID, LayoutIds.composeView) {

    /**
     * No subscribers are declared through this property; this element subscribes inside the
     * composition instead.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>>
        get() = emptyList()

    override fun bindView(view: View) {
        view.findViewById<ComposeView>(ViewIds.composeView).apply {
            // Disposing the composition with the view tree's lifecycle ties the DisposableEffect
            // cleanups below to it, so both mediator subscriptions are removed when that lifecycle
            // is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RenderContent()
            }
        }
    }

    /**
     * Reflects the constructor flag, which the text field reads for its enabled parameter.
     */
    override val isEnabled: Boolean get() {
        return enabled
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RenderContent(){

        // Starts empty, and only the changeTextEvent subscription or typing changes it; remember
        // keeps the value across recompositions.
        val formulaText: MutableState<String> = remember{ mutableStateOf("") }

        // Subscribed once while the view shows, and removed when it goes.
        DisposableEffect(calculationFormulaMediator) {
            // The payload is cast to String, so a non-String value sent with changeTextEvent
            // throws ClassCastException here.
            val subscriber = calculationFormulaMediator.subscribeEvent(EventBus.Subscriber(
                changeTextEvent,
                { it: Any->
                    formulaText.value = (it as String)
                }
            ))
            onDispose { calculationFormulaMediator.removeSubscriber(subscriber) }
        }

        // Holds the parts sent with SET_PART_FIELDS; while it is empty, buildFormulaText yields
        // empty text, so any non-empty field is shown unstyled.
        val formulaList: MutableState<List<TextPart>> = remember{ mutableStateOf(emptyList<TextPart>()) }

        DisposableEffect(calculationFormulaMediator) {
            val subscriber = calculationFormulaMediator.subscribeEvent(EventBus.Subscriber(
                CalculationFormulaMediator.CalculationEvent.SET_PART_FIELDS,
                { it: Any->
                    @Suppress("UNCHECKED_CAST")
                    formulaList.value = (it as List<TextPart>)
                }
            ))
            onDispose { calculationFormulaMediator.removeSubscriber(subscriber) }
        }

        // This runs on every composition, not only on change, so the mediator receives the current
        // text each time, starting with the initial empty string.
        calculationFormulaMediator.toModel(EventBus.Event(changeTextEvent, formulaText.value))

        // The callback fires on recomposition only when the text differs from the last value
        // passed to it.
        val notifiedText = remember { arrayOf(formulaText.value) }
        // The remembered array is a plain holder, so writing its slot does not trigger a
        // recomposition the way writing a MutableState would.
        if (notifiedText[0] != formulaText.value) {
            notifiedText[0] = formulaText.value
            onValueChange?.invoke(formulaText.value) // firing
        }
        MaterialTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ){

                // Typing updates the holder before invoking the callback, so on the next
                // recomposition the check above sees equal values and does not fire the callback
                // again for the same edit.
                OutlinedTextField(
                    value = formulaText.value,
                    onValueChange = {
                        formulaText.value = it
                        Log.e("onValueChange", it)

                        notifiedText[0] = formulaText.value
                        onValueChange?.invoke(formulaText.value) // firing
                    },
                    visualTransformation = VisualTransformation {
                        // The field's own text is ignored and the display is rebuilt from the
                        // parts. OffsetMapping.Identity needs the parts to join to exactly the
                        // field's length; otherwise the field's own text is shown unstyled.
                        val text = buildFormulaText(formulaList.value)
                        // Only lengths are compared: if parts "sum" and "(a)" join to 6 characters
                        // and the field holds any 6 characters, the styled parts are shown; after
                        // a seventh character is typed, and before new parts arrive, the field's
                        // own text is shown.
                        if (text.length == it.text.length) {
                            TransformedText(text, OffsetMapping.Identity)
                        } else {
                            TransformedText(it, OffsetMapping.Identity)
                        }
                    },
                    label = {
                        text?.let {
                            // The label appears only when text is non-null; caption goes to the
                            // base class and is not read here.
                            Text(it)
                        }
                    },
                    enabled = isEnabled,
                )
            }
        }
    }

    // Styles keyword parts of the formula; plain parts get an empty style.
    private fun buildFormulaText(list: List<TextPart>): AnnotatedString = buildAnnotatedString {
        // Part types other than NONE and KEY_WORD append nothing, which shortens the built text
        // and makes the length check fall back to the plain display.
        list.forEach { part->
            when(part.type){
                PartType.NONE -> {
                    withStyle(SpanStyle()) {
                        append(part.text)
                    }
                }
                PartType.KEY_WORD -> {
                    // A keyword part must carry a non-null color, because part.color!! throws when
                    // it is null.
                    withStyle(
                        SpanStyle(
                            color = Color.Black,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline,
                            background = Color(part.color!!)
                        )
                    ) {
                        append(part.text)
                    }
                }
                else -> {}
            }
        }
    }
}
