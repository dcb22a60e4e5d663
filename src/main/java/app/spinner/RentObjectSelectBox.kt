/*
 * Shows a required selection element whose content is drawn with Compose inside the inflated
 * layout. The constructor values are kept in fields and read back through getters when bindView
 * sets the ComposeView content. That content renders RentObjectSpinnerView with the default row
 * renderer from getDefaultSpinnerItem. The element reports no child elements and no subscribers.
 */
package app.spinner

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.calculation.mediator.EventBus
import app.element.ConsistMediator
import app.element.ViewElement
import app.res2.LayoutIds
import app.res2.ViewIds
import spinner.ui.SpinnerState

class RentObjectSelectBox(
    caption: String,
    elementId: Enum<*>,
    selectItemEventId: Enum<*>,
    baseMediator: EventBus,
    spinnerState: SpinnerState,
) : ViewElement(caption, elementId, LayoutIds.rentObjectSelectBox, required = true) {
    fun getChildElements(): List<ViewElement>? = emptyList()
    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = emptyList()
    private val elementId3: Enum<*> = elementId
    private val selectItemEventId: Enum<*> = selectItemEventId
    private val baseMediator: EventBus = baseMediator
    private val spinnerState: SpinnerState = spinnerState

    /**
     * The bound layout has to contain a ComposeView under ViewIds.composeView, since all content
     * is set on that view.
     */
    override fun bindView(view: View) {
        (view.findViewById<ComposeView>(ViewIds.composeView)).apply {
            // The composition is disposed when the lifecycle of the view tree's owner is
            // destroyed, not when the view is detached.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RentObjectSpinnerView(
                    getElementId3(),
                    getSelectItemEventId(),
                    getBaseMediator(),
                    getSpinnerState(),
                    getDefaultSpinnerItem()
                )
            }
        }
    }

    fun getBaseMediator() = baseMediator

    fun getElementId3() = elementId3

    fun getSelectItemEventId() = selectItemEventId

    fun getSpinnerState() = spinnerState
}
