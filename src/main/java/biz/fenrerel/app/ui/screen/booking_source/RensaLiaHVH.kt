/*
 * Renders each RensaLia row in a list: the adapter supplies the item_booking_source layout and a
 * holder that finds the name TextView once, then writes each bound item's name into it.
 */
package biz.fenrerel.app.ui.screen.booking_source

import android.view.View
import android.widget.TextView
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.domain.entity.booking_source.RensaLia

class RensaLiaHVH: ListItemAdapter() {
    override fun getItemResLayout(): Int = R.layout.item_booking_source
    override fun getHandlerVH(): ViewHolder = HandlerVH()

    class HandlerVH: ViewHolder() {
        private lateinit var textRensaLiaName: TextView

        override fun bindViews(itemView: View) {
            textRensaLiaName = itemView.findViewById(R.id.text_booking_source_name)
        }

        // Throws ClassCastException for any item that is not a RensaLia; otherwise forwards
        // to the typed overload.
        override fun setDataElement(DataElement: Any?) = this.setDataElement(DataElement as RensaLia)
        // Needs bindViews to have run first, because textRensaLiaName is lateinit and reading it
        // earlier throws UninitializedPropertyAccessException.
        fun setDataElement(rensaLia: RensaLia) = rensaLia.let {
            textRensaLiaName.text = rensaLia.name
        }

    }
}
