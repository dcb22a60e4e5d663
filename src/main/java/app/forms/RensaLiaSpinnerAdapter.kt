/*
 * Feeds RensaLia items to a spinner through the platform's one-line item layout, showing each
 * item's name in its text1 view.
 */
package app.forms

import android.content.Context
import android.view.View
import android.widget.TextView
import biz.fenrerel.domain.entity.booking_source.RensaLia

class RensaLiaSpinnerAdapter(context: Context, items: List<RensaLia>) :
    BaseSpinnerAdapter<RensaLia>(
        context,
        android.R.layout.simple_spinner_item,
        items
) {

    override fun bindItemView(item: RensaLia, convertView: View): View {
        val textView = convertView.findViewById<TextView>(android.R.id.text1)
        textView.text = item?.name ?: ""
        return convertView
    }

    /**
     * Replaces the list in one step, then tells the spinner to redraw.
     */
    fun updateItems(newItems: List<RensaLia>) {
        this.items = newItems
        this.notifyDataSetChanged()
    }
}
