/*
 * LinearLayout-based view that holds an optional period start and end date, both initially unset.
 */
package biz.fenrerel.app.ui.calendar.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Date

class PeriodCalendarPickerView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    
    private var startPeriod: Date? = null
    private var endPeriod: Date? = null
}
