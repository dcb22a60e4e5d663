/*
 * Shows a horizontal list of color choices and passes picks to its owner. The adapter built from
 * data reports each pick or clear through the listener object. That listener records selectedColor
 * and then calls onSelect or onUnselect. selectColorAt drives the same adapter from code.
 */
package app.form

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.color.Color3
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.InboundAction
import app.forms.ColorPickerAdapter
import app.res2.LayoutIds
import app.res2.ViewIds

class ColorPickerElement(
    caption: String,
    elementID: Enum<*>,
    private val data: List<ColorPickerAdapter.ColorItem>,
    val onSelect: (Color3) -> Unit,
    val onUnselect: () -> Unit,
    subtitle: String?
) : ViewElement(caption, elementID, LayoutIds.element_color_picker, subtitle) {

    private var selectedColor: Color3? = null


    //region listeners

    private val colorItems = listOf(
        ConsistMediator.EventSubscriber(InboundAction.COLOR_PICKER_VALUE, { _: Int -> })
    )

    /**
     * Built at construction rather than in bindView, so selectColorAt can reach the adapter
     * whether or not a view has been bound.
     */
    private val colorAdapter =
        ColorPickerAdapter(
            data,
            object : ColorPickerAdapter.ColorChangeListener {

                override fun onColorChanged(color: Color3) {
                    selectedColor = color
                    onSelect(color)
                }

                override fun onCleared() {
                    selectedColor = null
                    onUnselect()
                }
            })

    private lateinit var recycler: RecyclerView

    //endregion

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = colorItems

    override fun bindView(view: View) {
        recycler = view.findViewById(ViewIds.rec_horizontal)
        recycler.adapter = colorAdapter
    }

    /**
     * Converts index through Color3.fromIndex and hands the result to the adapter; this method
     * itself does not call onSelect.
     */
    fun selectColorAt(index: Int) {
        Color3.fromIndex(index).let {
            selectedColor = it
            colorAdapter.selectColor(it)
        }
    }
}
