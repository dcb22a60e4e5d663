/*
 * Keeps one CalendarLine per rental object key, fills those lines with coloured EventDay cells
 * from an ItemWindow of bookings, and pushes them to the CellCalendarView. Lines must be
 * registered with addCell first, because updateCells drops any booking it cannot match to a line.
 * updateDate and dispatchCellClick report dates and taps to the CalendarListener, and do nothing
 * when no listener is set.
 */
package calendar.view

import android.graphics.Color
import app.booking.model.BookingItem
import app.calendar.CalendarDate
import app.calendar.table.CalendarLine
import app.calendar.table.ItemWindow
import app.calendar.table.LinesList
import biz.fenrerel.fastcalendar.core.CellCalendarView
import calendar.cells.EventDay
import calendar.cells.GridItem

class CalendarAdapter {
    var calendarView: CellCalendarView? = null
    var listener: CalendarListener? = null
    /**
     * Asked to load bookings for a day range; CalendarDriver forwards grid range changes here.
     */
    var calendarDriver: DataUpdateListener? = null
    interface CalendarListener {
        fun onCellClick(cell:GridItem?, col:Int, row:Int)
        fun onChangeDate(date: CalendarDate)
        fun onChangedMonth(month:Int, label:String)
        fun onChangedYear(year:Int)
    }
    interface DataUpdateListener {
        fun updateDataForPeriod(startDay:Int, endDay:Int)
    }
    private var _cellCount = 0
    private var _rowCount = 0
    private val dayCells: ArrayList<CalendarLine> = ArrayList()
    private val lines = LinesList()
    private fun findCellByKey(position:Int):CalendarLine? {
        // Only a line whose key is unique counts as found
        return dayCells.singleOrNull { it.position == position }

    }

   /**
    * Zero-based day of month set by updateDate, e.g. day 15 is stored as 14. Month and year start
    * at 0, so the first real date reports both as changed.
    */
   private var currentDay:Int =0
   private var currentMonth:Int =0
   private var currentYear:Int =0

    fun clearCells(){
        for(line in dayCells) {
            line.clear()
        }
    }


    fun dispatchCellClick(cell: GridItem, col: Int, row:Int) {
        if(listener!=null) {
            listener!!.onCellClick(cell, col, row)
        }
    }

    fun updateDate(dateInDays: CalendarDate) {
            currentDay = dateInDays.day - 1
            if (dateInDays.month != currentMonth){
                currentMonth = dateInDays.month
                if (listener!=null) listener!!.onChangedMonth(currentMonth,dateInDays.getMonthName())
            }
            if (dateInDays.year != currentYear){
                currentYear = dateInDays.year
                if (listener!=null) listener!!.onChangedYear(currentYear)
            }
            if (listener!=null) listener!!.onChangeDate(dateInDays)

    }

    /**
     * Rebuilds all lines: clears their cells, places each booking by its idRentObject, renumbers
     * the lines, then hands them to the view's driver and asks for a redraw.
     */
    fun updateCells(dataCellUpdate: ItemWindow) {
        clearCells()
        for (i in dataCellUpdate.items as List<BookingItem>) {
            val line = findCellByKey(i.idRentObject)
            var color=0
            if (i.color ==null){
                // With no colour given, status 1 gets the same orange at alpha 85, about one third
                // opaque. All other statuses are fully opaque.
                color = if(i.status==1) Color.argb(85, 229, 85,0)
                else Color.argb(255, 229, 85,0)
            } else {
                color=i.color!!
            }

            val cell = EventDay(i.id,i.startDay,i.endDay,i.timeCheckIn, i.timeCheckOut,i.title, color )
            // A booking whose key matches no line, or more than one, is skipped.
            line?.addCell(cell)

        }

        _cellCount = dataCellUpdate.start
        _rowCount= dataCellUpdate.end
        lines.clear()
        var index = 0
        for(cells in dayCells){
            // Span becomes the line's zero-based order in dayCells.
            cells.span = index
            lines.addLine(cells)
            index+=1
        }
        lines.setRange(dataCellUpdate.start,dataCellUpdate.end )
        calendarView?.calendarDriver?.onLinesUpdated(lines);
        calendarView?.invalidate()
    }

    /**
     * Also empties every existing line, so cells come back only on the next updateCells. A line is
     * added only when no single line already has this key.
     */
    fun addCell(key:Int, titleRentObject:String){
        clearCells()
        val line = findCellByKey(key)
        if(line==null) {
            dayCells.add(CalendarLine(key,titleRentObject))
        }

    }


}
