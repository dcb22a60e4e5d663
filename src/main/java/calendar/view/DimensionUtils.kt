package calendar.view

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    /** Truncates toward zero, like CellStyle's own conversion. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}
