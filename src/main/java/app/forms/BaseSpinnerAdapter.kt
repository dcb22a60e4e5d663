package app.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Spinner adapter over a list: each row and drop-down row is inflated from layoutResId and filled by
 * bindItemView.
 */
abstract class BaseSpinnerAdapter<T>(
    context: Context,
    private val layoutResId: Int,
    var items: List<T>
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    abstract fun bindItemView(item: T, view: View): View

    /** Position of item in the list, or -1 when it is not there. */
    fun getPosition(item: T?): Int = items.indexOf(item)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        bindItemView(items[position], convertView ?: inflater.inflate(layoutResId, parent, false))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        getView(position, convertView, parent)
}
