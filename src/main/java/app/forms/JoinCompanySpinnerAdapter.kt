package app.forms

import android.content.Context
import android.widget.ArrayAdapter
import biz.fenrerel.domain.entity.auth.JoinCompany

/** The inviting companies by name; an item's id is its invitation id. */
class JoinCompanySpinnerAdapter(context: Context, layout: Int, textViewId: Int, items: List<JoinCompany>) :
    ArrayAdapter<JoinCompany>(context, layout, textViewId, items) {
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: -1L
    override fun hasStableIds() = true
}
