/*
 * Wraps a Compose spinner in a required ViewElement that uses the compose_element layout and
 * subscribes to no mediator events. bindView finds the ComposeView, ties disposal of the
 * composition to the view tree lifecycle and renders RensaLiaSpinnerView with defaultItemContent,
 * so that item clicks publish through baseMediator under selectItemEventId.
 */
package booking.source.view

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.calculation.mediator.EventBus
import app.element.ConsistMediator
import app.element.ViewElement
import app.res2.LayoutIds
import app.res2.ViewIds
import spinner.ui.SpinnerState

/***************************************************************************************************
 * Выпадающее меню со списком источников бронирования.
 *
 * Декоратор [ViewElement] для отображения [RensaLiaSpinnerView].
 */

class RensaLiaSelectBox(
    caption : String,
    elementId : Enum<*>,
    val selectItemEventId : Enum<*>,
    val baseMediator : EventBus,
    val spinnerState : SpinnerState
) : ViewElement(caption, elementId, LayoutIds.compose_element, required = true) {

    /**
     * elementId is a plain constructor parameter, not a property, so bindView cannot read it; this
     * field keeps it.
     */
    val elementId2 = elementId  // сохранение id для передачи в метод bindView
    
    override val subscribers : List<ConsistMediator.EventSubscriber<*>> get() = emptyList()

    override fun bindView(view : View) {
        val composeView = view.findViewById<ComposeView>(ViewIds.compose_view)
        // Keeps the composition alive until the hosting view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            RensaLiaSpinnerView(
                elementId2,
                selectItemEventId,
                baseMediator,
                spinnerState,
                defaultItemContent
            )
        }
    }
}
