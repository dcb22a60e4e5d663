/*
 * A View-based spinner element that both receives and publishes RensaLia selections. The mediator
 * delivers a list under BOOKING_SOURCE_LIST and an id under BOOKING_SOURCE, and the two may arrive
 * in either order because a pending id is re-applied when the list arrives. bindView must run
 * before either event, since both handlers use the lateinit adapter or spinner. A user selection
 * is published under BOOKING_SOURCE only if it differs from the current one and is not the first
 * selection after setup.
 */
package booking.source.view

import android.view.View
import android.widget.Spinner
import app.element.ConsistMediator
import app.events.EventType
import app.element.ViewElement
import app.forms.RensaLiaSpinnerAdapter
import app.res2.LayoutIds
import app.res2.ViewIds
import app.ui.selection.SelectionListener
import biz.fenrerel.domain.entity.booking_source.RensaLia

/***************************************************************************************************
 * Выпадающее меню со списком источников бронирования.
 *
 * Декоратор [ViewElement].
 *
 */

class RensaLiaSpinner(caption : String, elementID : Enum<*>) : ViewElement(caption, elementID, LayoutIds.spinner_element){

    private lateinit var spinner : Spinner
    private lateinit var adapter : RensaLiaSpinnerAdapter
    private var selectedSource : RensaLia? = null   // выбранный источник бронирования или null
    /**
     * Remembers a requested id even when it is missing from the current items, so that applyItems
     * can retry it.
     */
    private var selectedId : Int? = null  // если позиция по какой-то причине не была установлена
    /**
     * Placeholder item until a real list arrives, so an id received early finds no match.
     */
    private var items : List<RensaLia> = listOf(RensaLia(0, "--"))

    /**
     * Payloads must be a List<RensaLia> and an Int, or the casts fail.
     */
    private val eventHandlers = listOf(
        ConsistMediator.EventSubscriber(EventType.BOOKING_SOURCE_LIST, { list: Any -> applyItems (list as List<RensaLia>) }),
        ConsistMediator.EventSubscriber(EventType.BOOKING_SOURCE, { id: Any -> selectById(id as Int) })
    )

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = eventHandlers

    override fun bindView(view : View) {
        spinner =  view.findViewById(ViewIds.spinner_consist)
        adapter = RensaLiaSpinnerAdapter(spinner.context, items)
        // обработчик выбора/касания элемента списка
        val selectionListener = SelectionListener { parent, position ->
            val caretakingValue = parent.getItemAtPosition(position) as RensaLia  // выбранный
            val oldValue = selectedSource  // сохраняемый
            // selectById sets selectedSource before its delayed setSelection runs, so the listener
            // call that follows sees equal values and does not publish the value again.
            if (oldValue==caretakingValue) return@SelectionListener

            selectedSource = caretakingValue  // сохранение нового
            when(oldValue) {
                // The first selection after setup is only stored, not published.
                null -> return@SelectionListener // если спинер только когда инициализирован
            }
            //  публикация выбранного значения
            observable?.invoke(EventType.BOOKING_SOURCE, caretakingValue)

            activate()
        }
        spinner.apply {
            setOnTouchListener(selectionListener)
            onItemSelectedListener = selectionListener
            this.adapter = this@RensaLiaSpinner.adapter
            // On rebinding, restores the previously selected item in the new spinner.
            selectedSource?.let { spinner.setSelection(this@RensaLiaSpinner.adapter.getPosition(it)) }
            if (!this@RensaLiaSpinner.isEnabled) isEnabled = false
        }
    }

    private fun applyItems(list: List<RensaLia>) {
        items = list
        adapter.updateItems(list)
        // For example, an id of 3 that arrives first finds nothing among the placeholder items and
        // is applied here once the list holds it.
        if (this.selectedId != null) selectById(selectedId!!)
    }
    private fun selectById(id: Int) {
        selectedId = id
        items.find{it.id==id}?.let {
            // The position is set 100 ms later, without animation, while selectedSource is updated
            // at once.
            spinner.postDelayed({ selectPosition(it) }, 100L)

            selectedSource = it
        }
    }
    private fun selectPosition(it: RensaLia) {
        spinner.setSelection(adapter.getPosition(it), false)
    }
}
