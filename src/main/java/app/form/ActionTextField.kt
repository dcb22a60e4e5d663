/*
 * Form element that shows a single tappable text item and runs the supplied onClick callback on
 * each tap; it neither publishes nor listens to mediator events, so its subscriber list is always
 * empty.
 */
package app.form

import android.view.View
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ViewElement
import app.res2.LayoutIds
import app.res2.ViewIds

class ActionTextField(
    caption: String,
    elementId: Enum<*>,
    private val dataId: Enum<*>,
    private val onClick: () -> Unit,
) : ViewElement(caption, elementId, LayoutIds.ACTION_TEXT) {

    private lateinit var textView: TextView

    private fun onItemClicked(view: View) {
        onClick()
    }

    override fun bindView(view: View) {
        textView = view.findViewById(ViewIds.TEXT_ITEM)
        textView.setOnClickListener { onItemClicked(it) }
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = emptyList()
}
