/*
 * Draws the rental-object picker as a column holding a SpinnerView with a footer composable below
 * it, and supplies the default renderer for its rows. Each row shows the item caption and, in
 * bold, a cost label followed by the cost read from the RentedObject the item carries. Clicking a
 * row reports the selection locally and then posts a select event to the event bus.
 * RentedObject.toSpinnerItem builds items in this shape, using the title as the caption.
 */
package app.spinner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.calculation.mediator.EventBus
import app.booking.model.RentedObject
import app.strings.StringResourcesProvider
import spinner.ui.SpinnerItem
import spinner.ui.SpinnerState
import spinner.ui.SpinnerView

@Composable
fun RentObjectSpinnerView(
    elementId: Enum<*>,
    selectItemEventId: Enum<*>,
    baseMediator: EventBus,
    spinnerState: SpinnerState,
    spinnerItem: @Composable (ColumnScope.(elementId: Enum<*>, selectItemEventId: Enum<*>, item: SpinnerItem, baseMediator: EventBus, onSelectionChanged:(SpinnerItem) -> Unit) -> Unit)
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SpinnerView(elementId, selectItemEventId, baseMediator, spinnerState, spinnerItem)
        BottomRentObjectSpinner()
    }
}

private val noopMediator = object: EventBus {
    override fun toModel(viewMediatorEvent: EventBus.Event) {
        TODO("Not yet implemented")
    }

    private val listenersLifecycleMap: HashMap<Any, MutableList<EventBus.Subscriber>> = HashMap()

    private val listenersList: MutableList<EventBus.Subscriber> = ArrayList<EventBus.Subscriber>()

    override val listeners: MutableList<EventBus.Subscriber> get() {
        return listenersList
    }

    override val listenersLifecycle: HashMap<Any, MutableList<EventBus.Subscriber>> get() {
        return listenersLifecycleMap
    }

    private val valuesStateMap: HashMap<Enum<*>, Any> = HashMap()

    override val valuesState: HashMap<Enum<*>, Any> get() {
        return valuesStateMap
    }
}

@Composable
fun BottomRentObjectSpinner() {
    // Currently renders nothing.
}

/**
 * onSelectionChanged runs before the event is posted, so the local selection updates first; the
 * posted event pairs selectItemEventId with the chosen item, and the label text is looked up from
 * StringResourcesProvider under the name cost.
 */
private val defaultSpinnerItem: @Composable (ColumnScope.(elementId: Enum<*>, selectItemEventId: Enum<*>, item: SpinnerItem, baseMediator: EventBus, onSelectionChanged:(SpinnerItem) -> Unit) -> Unit) = {

        elementId: Enum<*>, selectItemEventId: Enum<*>, item: SpinnerItem, baseMediator: EventBus, onSelectionChanged: (SpinnerItem) -> Unit ->

    val cost = StringResourcesProvider.getStringByName ("cost")

    DropdownMenuItem(
        onClick = {
            onSelectionChanged(item)
            baseMediator.toModel(EventBus.Event(selectItemEventId, item))
        },
        modifier = Modifier.fillMaxWidth(),
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = item.caption, modifier = Modifier.wrapContentWidth().align(Alignment.Start))
                // item.data is cast to RentedObject, so this renderer only suits items whose data
                // is a RentedObject, such as those made by toSpinnerItem; any other data throws
                // ClassCastException.
                Text(
                    text = "${cost}: ${ (item.data as RentedObject).cost }",
                    modifier = Modifier.wrapContentWidth().align(Alignment.Start),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    )
}

/**
 * Exposes the private renderer so RentObjectSelectBox can pass it to RentObjectSpinnerView.
 */
fun getDefaultSpinnerItem() : @Composable (
        ColumnScope.(
            elementId: Enum<*>,
            selectItemEventId: Enum<*>,
            item: SpinnerItem,
            baseMediator: EventBus,
            onSelectionChanged:(SpinnerItem) -> Unit
        ) -> Unit
    ) = defaultSpinnerItem

/**
 * The RentedObject itself becomes the item's data, which the default renderer casts back to read
 * the cost.
 */
fun RentedObject.toSpinnerItem() = SpinnerItem(
    this.title,
    this
)
