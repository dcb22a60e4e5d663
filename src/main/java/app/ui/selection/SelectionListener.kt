/*
 * Passes item selections to the callback only when a touch came first, so selections made in code
 * are dropped. One instance must be set as both the item-selected and the touch listener of the
 * same view. onTouch returns false, so the view still handles the touch itself.
 */
package app.ui.selection

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

class SelectionListener(private val onSelected: (AdapterView<*>, Int) -> Unit) : AdapterView.OnItemSelectedListener, View.OnTouchListener {

    // Set by a touch, so that only user-made selections are passed on
    private var touched: Boolean = false

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (touched) {
            onSelected(parent, position)
            touched = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touched = true
        return false
    }
}
