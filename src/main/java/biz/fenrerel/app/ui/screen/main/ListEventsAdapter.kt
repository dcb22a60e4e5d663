/*
 * Lists the booking events of a chess cell, showing each event's start and end date and time,
 * followed by one extra footer row. ArrayAdapter is backed by the same data list given to the
 * constructor, so setData refills that list in place. For each event row, getView takes day counts
 * and time indices from the cell, or from its eventDay when the cell is an EventDayPart. It turns
 * days into dates through one shared CalendarDate and turns time indices into text through the
 * BookingTimeRepository times list.
 */
package biz.fenrerel.app.ui.screen.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import biz.fenrerel.app.R
import app.calendar.CalendarDate
import calendar.cells.DayCell
import calendar.cells.EventDayPart
import app.booking.BookingTimeRepository

class ListEventsAdapter(
  context: Context,
  public val data: MutableList<DayCell?> = ArrayList()
) : ArrayAdapter<DayCell?>(
  context,
  R.layout.cell_marker,
  data
) {
  /**
   * One instance serves both dates of every row. It is reassigned before each read, and the start
   * values are read out before it is set to the end day, so that order must be kept.
   */
  private val dateInDays = CalendarDate()
  /**
   * Indexed by month - 1, so a month of 3 reads element 2.
   */
  private val monthNames = context.resources.getStringArray(R.array.month_name_parent)
  private val bookingTimeRepository = BookingTimeRepository.getInstance()

  /**
   * Adds one position for the footer, so an empty list still gives a count of 1 and shows only the
   * footer.
   */
  override fun getCount(): Int {
    return super.getCount() + 1
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var convertView = convertView
    val actualCount = super.getCount()
    // Positions 0 to actualCount - 1 are events, and position actualCount is the footer. For
    // example, with 2 events, position 2 inflates cell_footer.
    if (position < actualCount) {
      val inflater = LayoutInflater.from(context)
      convertView = inflater.inflate(R.layout.cell_marker, null)
      val tvText = convertView.findViewById<TextView>(R.id.tv_text)
      val tvDay1 = convertView.findViewById<TextView>(R.id.tv_day1)
      val tvName1 = convertView.findViewById<TextView>(R.id.tv_name1)
      val tvTime1 = convertView.findViewById<TextView>(R.id.tv_time1)
      val tvDay2 = convertView.findViewById<TextView>(R.id.tv_day2)
      val tvName2 = convertView.findViewById<TextView>(R.id.tv_name2)
      val tvTime2 = convertView.findViewById<TextView>(R.id.tv_time2)

      val event = getItem(position)
      tvText.text = event?.text

      if (event != null) {
        var startDay: Int
        var finishDay: Int
        var startTimeIndex: Int
        var finishTimeIndex: Int

        // For a part of an event, the dates and time indices come from its eventDay rather than
        // from the part's own fields.
        if (event is EventDayPart) {
          val e = event
          startDay = e.eventDay.start
          finishDay = e.eventDay.end
          startTimeIndex = e.eventDay.lineOffset
          finishTimeIndex = e.eventDay.extraOffset
        } else {
          startDay = event.start
          finishDay = event.end
          startTimeIndex = event.lineOffset
          finishTimeIndex = event.extraOffset
        }

        // Начало
        dateInDays.dayCount = startDay
        tvDay1.text = dateInDays.day.toString()
        tvName1.text = monthNames[dateInDays.month - 1]
        // lineOffset and extraOffset serve as indices into the times list, so they must lie within
        // its bounds.
        tvTime1.text = bookingTimeRepository.getTimes()[startTimeIndex]

        // Конец
        dateInDays.dayCount = finishDay
        tvDay2.text = dateInDays.day.toString()
        tvName2.text = monthNames[dateInDays.month - 1]
        tvTime2.text = bookingTimeRepository.getTimes()[finishTimeIndex]
      }
    } else {
      val inflater = LayoutInflater.from(context)
      convertView = inflater.inflate(R.layout.cell_footer, null)
    }
    return convertView
  }

  /**
   * This changes the list passed to the superclass, so the adapter's items change with it without
   * building a new adapter.
   */
  fun setData(newData: List<DayCell>) {
    this.data.clear()
    this.data.addAll(newData)
  }
}
