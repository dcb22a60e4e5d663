/*
 * Supplies the item layout and view holder that show Formula rows in a list. bindViews caches both
 * TextViews of an item view. setDataElement needs those fields set first, then fills them with the
 * formula's name and description.
 */
package biz.fenrerel.app.ui.screen.calculation

import android.view.View
import android.widget.TextView
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.custom_view.niklist.ListItemAdapter
import biz.fenrerel.domain.entity.calculations.Formula

class FormulaHVH: ListItemAdapter() {
    // layout resource id of a list item
    override fun getItemResLayout(): Int = 2131558516

    override fun getHandlerVH(): ViewHolder = HandlerVH()

    class HandlerVH : ViewHolder() {
        private lateinit var textName: TextView
        private lateinit var textDesc: TextView

        override fun bindViews(itemView: View) {
            textName = itemView.findViewById(R.id.text_formula_name)
            textDesc = itemView.findViewById(R.id.text_formula_desc)
        }

        override fun setDataElement(dataElement: Any?) {
            // Any element that is not a Formula, null included, makes this cast throw.
            val element = dataElement as Formula
            textName.text = element.name
            textDesc.text = element.description
        }
    }
}
