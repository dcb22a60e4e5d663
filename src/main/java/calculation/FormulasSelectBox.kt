/*
 * Hosts a Compose UI inside a ViewElement. The UI shows a spinner, an optional coloured
 * calculation message and an optional payment-value toggle row. bindView finds the ComposeView in
 * the inflated layout and installs FormulaSpinnerComposeView. That composable reads the two flows
 * in FormulaSelectBoxState, so whoever holds the state decides what is shown by writing to them.
 * User input goes the other way: it leaves through baseMediator as events, and the element
 * subscribes to no mediator events itself.
 */
package calculation

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.res2.LayoutIds
import app.res2.ViewIds
import app.strings.StringResourcesProvider
import app.calculation.mediator.EventBus
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spinner.ui.SpinnerState
import spinner.ui.SpinnerView

class FormulasSelectBox(
    caption: String,
    elementID: Enum<*>,
    private val selectItemEventId: Enum<*>,
    val baseMediator: EventBus,
    private val formulaSelectBoxState: FormulaSelectBoxState,
    private val spinnerState: SpinnerState,
) : ViewElement(caption, elementID, LayoutIds.formulasSelectBox, required = true) {
    /**
     * Taken from a shared singleton object, so every instance passes the same preview value to
     * SpinnerView.
     */
    private val selectBoxPreview = FormulasSelectBoxSingletons.selectBoxPreview

    private fun getCalculationMessage(calcMessage: State<CalculationMessage?>) = calcMessage.value

    private fun isChangePaymentValue(isChangePaymentValue: State<Boolean>) = isChangePaymentValue.value


    /**
     * A new empty list on each access, so no mediator event reaches this element; the display
     * changes only through the state flows.
     */
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return listOf()
    }


    override fun bindView(view: View) {
        val composeView = view.findViewById<ComposeView>(ViewIds.composeView)
        // With this strategy the composition survives the view being detached and reattached, and
        // is disposed only when the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            FormulaSpinnerComposeView()
        }
    }

    @Composable
    fun FormulaSpinnerComposeView() {
        // Each collected State triggers recomposition when its flow emits, and collection pauses
        // while the lifecycle is below STARTED.
        val caclMessage = formulaSelectBoxState.calculationMessageResult.collectAsStateWithLifecycle()
        val isChangePaymentValue = formulaSelectBoxState.isChangePaymentValue.collectAsStateWithLifecycle()
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            SpinnerView(
                elementID,
                selectItemEventId,
                baseMediator,
                spinnerState,
                selectBoxPreview
            )

            val calculationMessage = getCalculationMessage(caclMessage)
            // A null message renders nothing, so writing null to the flow hides the text.
            calculationMessage?.let {
                Text(
                    text = it.text, modifier = Modifier.Companion.padding(12.dp),
                    color = it.color
                )
            }

            if (isChangePaymentValue(isChangePaymentValue)) {
                Row(
                    modifier = Modifier
                        .Companion
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Text(
                        text = StringResourcesProvider.getStringByName("is_change_payment_value"),
                        fontSize = 12.sp
                    )
                    // checked is fixed at true, so the button's own state never flips here. A
                    // click only posts ON_CHANGE_PAYMENT_VALUE with an empty lambda to the model,
                    // and the row stays visible while isChangePaymentValue holds true.
                    IconToggleButton(
                        checked = true,
                        onCheckedChange = { baseMediator.toModel(EventBus.Event(EventType.ON_CHANGE_PAYMENT_VALUE, {})) },

                        content = FormulasSelectBoxSingletons.paymentLabelLambda
                    )
                }
            }
        }
    }

    /**
     * The two flows are public and mutable, and this composable only reads them.
     */
    class FormulaSelectBoxState(
        val calculationMessageResult: MutableStateFlow<CalculationMessage?>,
        val isChangePaymentValue: MutableStateFlow<Boolean>
    )

    class CalculationMessage(val text: String, val color: Color) {

    }
}
