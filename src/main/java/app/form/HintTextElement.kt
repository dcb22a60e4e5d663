/*
 * Shows one read-only line of text whose content arrives as events under dataId, with hint shown
 * as the placeholder until then. The Factory create method only forwards its arguments to the
 * constructor.
 */
package app.form

import android.view.View
import android.widget.TextView
import app.element.ConsistMediator
import app.element.ViewElement
import app.res2.LayoutIds
import app.res2.ViewIds

class HintTextElement(
    caption: String,
    elementId: Enum<*>,
    private val hint: String,
    private val dataId: Enum<*>,
    private val textTransform: ((Any) -> String)? = null
) : ViewElement(caption, elementId, LayoutIds.element_hint_text) {

    private var counter = 1
    private lateinit var textMessage: TextView

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() {
        return listOf(
            ConsistMediator.EventSubscriber(
                eventIndex = dataId,
                listener = { it: Any ->
                    textMessage.text = (textTransform?.invoke(it)
                        ?: it) as String
                })
        )
    }

    override fun bindView(view: View) {
        textMessage = view.findViewById(ViewIds.text_item)
        textMessage.hint = hint
    }

    companion object Factory {
        fun create(
            caption: String,
            elementId: Enum<*>,
            hint: String,
            dataId: Enum<*>,
            textTransform: ((Any) -> String)?
        ) =
            HintTextElement(caption, elementId, hint, dataId, textTransform)
    }
}
