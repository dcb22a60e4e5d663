/*
 * A spinner adapter that starts empty and shows each rented object's title in the platform's
 * simple spinner row.
 */
package app.forms

import android.content.Context
import android.view.View
import android.widget.TextView
import app.booking.model.RentedObject

/** Spinner rows of the rent objects, each showing the object's title. */
class RentedObjectAdapter(context: Context) :
    BaseSpinnerAdapter<RentedObject>(context, android.R.layout.simple_spinner_item, emptyList()) {

    override fun bindItemView(item: RentedObject, view: View): View {
        view.findViewById<TextView>(android.R.id.text1).text = item.title
        return view
    }

    /**
     * Renamed for the JVM so it does not clash with the generated setter of the items property.
     */
    @JvmName("replaceItems")
    fun setItems(newItems: List<RentedObject>) {
        items = newItems
        notifyDataSetChanged()
    }
}
