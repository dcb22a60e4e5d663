/*
 * Supplies country rows that show only an icon, reusing one layout for both the collapsed control
 * and the dropdown list. Calling positionOfLanguage stores a selection that later dropdown binds
 * highlight.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.forms.NamedResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.res2.LayoutIds
import app.res2.ViewIds

class CountryAdapter(
    context: Context,
    private val countries: List<NamedResource>
) : ArrayAdapter<NamedResource>(context, 0, countries) {

    /**
     * Rows are bound from this copy, taken at construction, while the count and the position
     * lookup read countries.
     */
    private val countriesCopy = ArrayList<NamedResource>(countries)
    private var selected : NamedResource? = null

    private fun bindView(position: Int, convertView: View?, parent: ViewGroup, mini: Boolean): View {
        // A reused view keeps its old background, so the next step always clears or sets it.
        val view = convertView ?: LayoutInflater.from(context).inflate(LayoutIds.countryItem, parent, false)
        val countryLocal = countriesCopy[position]
        // Only rows of the dropdown list show the selection highlight.
        if (mini || countryLocal != this.selected) view.background = null
        else view.setBackgroundColor(Color.LightGray.toArgb())
        view.findViewById<ImageView>(ViewIds.icon).setImageResource(countryLocal.iconRes)
        view.findViewById<TextView>(ViewIds.label).apply {
            text = ""
            // The label is emptied and hidden, leaving the icon as the row's only content.
            visibility = View.GONE
        }
        return view
    }

    override fun getCount(): Int {
        return countries.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent, true)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent, mini = false)
    }

    fun positionOfLanguage(lang: String): Int {
        // The first exact name match wins. With no match, selected becomes null and getPosition
        // returns -1, since the list holds no nulls.
        this.selected = this.countries.firstOrNull { it.name == lang }
        return getPosition(this.selected)
    }

}
