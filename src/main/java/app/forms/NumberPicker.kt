package app.forms

import android.app.AlertDialog
import android.content.Context

/**
 * Dialog that picks a whole number between min and max; the chosen number goes to the listener.
 */
class NumberPicker {

    interface NumberPickerListener {
        fun onValueSelected(value: Int)
    }

    fun show(context: Context, value: Int, min: Int, max: Int, listener: NumberPickerListener) {
        val picker = android.widget.NumberPicker(context).apply {
            minValue = min
            maxValue = max
            this.value = startValue(value, min, max)
        }
        AlertDialog.Builder(context)
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onValueSelected(picker.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    companion object {
        /** A value outside the bounds opens the picker at the nearer bound. */
        fun startValue(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    }
}
