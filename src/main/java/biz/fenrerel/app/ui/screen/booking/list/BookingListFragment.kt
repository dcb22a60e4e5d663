/*
 * Shows bookings for a chosen date period in a list and exports them as CSV. The user picks a
 * range in a calendar dialog opened from either date label. choosePeriod stores the bounds, shows
 * them and asks the view model to load, and each observed list is wrapped into ScreenListAdapter
 * items. A top bar menu builds a temporary CSV from the adapter's current items and hands it to
 * ReceiptExporter to save or share. Tapping a row opens that booking in the activity's edit view
 * model and navigates to the edit screen.
 */
package biz.fenrerel.app.ui.screen.booking.list

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.R
import biz.fenrerel.app.databinding.BarTopWithCalendarPickerBinding
import app.ui.binding.FabListBinding
import biz.fenrerel.app.ui.custom_view.niklist.ScreenListAdapter
import biz.fenrerel.app.ui.screen._adapters.BookingHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen._base.ConsistView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import app.export.ReceiptExporter
import app.booking.model.BookingItem2 as BookingItem
import app.calendar.CalendarDate
import app.booking.BookingTimeRepository
import app.res2.ProviderStringResources
import app.viewmodel.ViewModelFactory
import java.io.BufferedWriter
import java.io.File
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date

class BookingListFragment : BaseFragment(2132017260) {
    private lateinit var viewModel: BookingListViewModel
    private lateinit var binding: FabListBinding

    /**
     * Bounds of the selected period. They stay null until the calendar dialog is first confirmed,
     * and startPeriod is reused as the dialog's preselected day.
     */
    private var startPeriod: Date? = null
    private var endPeriod: Date? = null

    /**
     * Row binder: a click casts the row's item to BookingItem and opens it for editing. Strings
     * are resolved from the fragment's resources at call time, so the fragment must be attached
     * when they are requested.
     */
    private val bookingHVH = BookingHVH().apply {
        setOnClickListener { booking -> editBookingById((booking as BookingItem).id) }
        setProviderStringResources(object : ProviderStringResources {
            override fun getString(resId: Int): String = resources.getString(resId)
        })
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached, which it is not while
     * fields initialise.
     */
    private val outFileService by lazy {
        ReceiptExporter(requireActivity())
    }
    /**
     * Shared instance that turns check-in and check-out values into the time strings written to
     * the CSV.
     */
    private val bookingTimeRepository = BookingTimeRepository.getInstance()

    private lateinit var startTextView: TextView
    private lateinit var endTextView: TextView
    private lateinit var bookingListAdapter: ScreenListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory creates the view model with the application. It is scoped to this fragment,
        // so it survives configuration changes of this screen.
        viewModel = ViewModelProvider(this, ViewModelFactory { BookingListViewModel(requireActivity().application) })
            .get(BookingListViewModel::class.java)

        binding = FabListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both menu items export the adapter's current items rather than a new query. Returning
        // false leaves the click unconsumed.
        topBarSelect.bind(onClick = { v ->
            val popup = PopupMenu(v.context, v)
            val inflater: MenuInflater = popup.menuInflater
            inflater.inflate(2131689475, popup.menu)
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.mnu_file_unload_to_phone -> {
                        unloadDataToPhone(bookingListAdapter.getAllItems() as List<BookingItem>)
                        // Shown as soon as saveCsvReport returns.
                        showInfoDialog(getString(R.string.Unload), getString(R.string.file_saved_to_documents))
                    }
                    R.id.mnu_file_unload_to_share -> unloadDataToShare(bookingListAdapter.getAllItems() as List<BookingItem>)
                }
                false
            }
            popup.show()
        })
        topBarSelect.initCaption()

        val recyclerViewBooking = view.findViewById<RecyclerView>(R.id.fab_recycler_view)
        bookingListAdapter = ScreenListAdapter(requireContext(), bookingHVH)
        recyclerViewBooking.adapter = bookingListAdapter
        // Each emission replaces the whole displayed list.
        viewModel.bookingListLiveData.observe { bookingList -> updateData(bookingList) }

        // The screen starts with the content layout hidden and row checkboxes off.
        binding.contentLayout.visibility = View.GONE
        bookingListAdapter.setCheckboxesVisible(false)

        // Preselects startPeriod, or today when none is chosen. java.util.Calendar months are
        // 0-based, so June (5) becomes 6 for the picker, whose months are 1-based, as the month
        // lookup in showCalendarDialog shows.
        val onClickCalendarPicker = { it : View ->
            val calendar = Calendar()
            val cal = java.util.Calendar.getInstance()
            startPeriod?.let { cal.time = it }
            calendar.day = cal[java.util.Calendar.DATE]
            calendar.month = cal[java.util.Calendar.MONTH] + 1
            calendar.year = cal[java.util.Calendar.YEAR]
            showCalendarDialog("Calendar", calendar)
        }

        // Both date labels open the same range picker. The two views are kept so choosePeriod can
        // write the chosen bounds into them.
        with(topBarSelect.getBinding() as BarTopWithCalendarPickerBinding) {
            startTextView = textDateBegin
            endTextView = textDateEnd

            startTextView.setOnClickListener { onClickCalendarPicker(it) }
            endTextView.setOnClickListener { onClickCalendarPicker(it) }
        }
    }

    /**
     * The fields are assigned even when a bound is null, but the labels and loading change only
     * when both bounds are present.
     */
    private fun choosePeriod(startPeriod: Date?, endPeriod: Date?) {
        this.startPeriod = startPeriod
        this.endPeriod = endPeriod
        if (startPeriod != null && endPeriod != null) {
            setDateToTextView(startTextView, startPeriod)
            setDateToTextView(endTextView, endPeriod)
            viewModel.getBookingList(startPeriod, endPeriod)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(list: List<BookingItem>) {
        // Each booking becomes an item keyed by its id, with the flag set to false.
        val innData: List<ScreenListAdapter.ListItem2> = list.map { ScreenListAdapter.ListItem2(it.id, false, it) }
        bookingListAdapter.setItems(innData)
        // Redraws every row after the new items are set.
        bookingListAdapter.notifyDataSetChanged()
    }

    private fun getReportFile(bookingList: List<BookingItem>): File {
        // Formats the millis from CalendarDate.daysToMillis in UTC rather than the device zone.
        val formatDate = SimpleDateFormat("dd.MM.yyyy").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        // Labels for the status column, indexed by status below.
        val roomTypes: Array<String> = requireActivity().resources.getStringArray(R.array.list_status_booking)

        // Header of ten column names. Each data row below writes ten values in the same order,
        // followed by a trailing comma.
        var rep = "" +
                getString(2132017657) + "," +
                getString(2132017307) + "," +
                getString(2132017308) + "," +
                getString(2132017290) + "," +
                getString(2132017288) + "," +
                getString(2132017291) + "," +
                getString(2132017301) + "," +
                getString(2132017628) + "," +
                getString(2132017636) + "," +
                getString(2132017287)

        // A new temp file is created in the default temp directory on every export. use closes the
        // writer, so the file is flushed and complete when it is returned.
        val reportFile = File.createTempFile("report_", ".csv")
        PrintWriter(BufferedWriter(OutputStreamWriter(reportFile.outputStream(),
                Charsets.UTF_8
            ), 8192)).use { out ->
                // UTF-8 byte order mark before the header
                out.println("\uFEFF$rep")
                bookingList.forEach { booking ->
                    val timeStart: String? = bookingTimeRepository.getTimeString(booking.timeCheckIn)
                    val timeEnd: String? = bookingTimeRepository.getTimeString(booking.timeCheckOut)
                    // Text fields go through replaceEof so line breaks and commas cannot split a
                    // row or a column. A missing guest or comment becomes an empty field.
                    val guest = booking.clientFullName?.replaceEof() ?: ""
                    // Day counts are converted with toInt first. For example, start 100 and end
                    // 103 print two dates three days apart.
                    val stDate = formatDate.format(CalendarDate.daysToMillis(booking.dateDaysStart.toInt()))
                    val endDate = formatDate.format(CalendarDate.daysToMillis(booking.dateDaysEnd.toInt()))
                    val paidSum = booking.prepayment
                    val bookingSum = booking.payment
                    val amount = booking.guestsCount
                    // status is treated as 1-based: status 1 gives the first entry of
                    // list_status_booking. A value of 0, or one above the array size, throws
                    // ArrayIndexOutOfBoundsException and aborts the whole export.
                    val roomType = roomTypes[booking.status - 1]
                    // Difference of the day counts: 103 - 100 gives 3 nights, and a same-day
                    // booking gives 0.
                    val nightsCount = booking.dateDaysEnd - booking.dateDaysStart
                    val name = booking.title?.replaceEof()
                    val comment = booking.message?.replaceEof() ?: ""
                    rep = "$guest," +
                            "$stDate $timeStart," +
                            "$endDate $timeEnd," +
                            "$bookingSum," +
                            "$paidSum," +
                            "$amount," +
                            "$roomType," +
                            "$nightsCount," +
                            "$name," +
                            "$comment,"
                    out.println(rep)
                }
            }
        return reportFile
    }

    /**
     * Replaces \r\n first so a Windows line break becomes one space rather than two. For example,
     * "a,b\r\nc" becomes "a b c".
     */
    private fun String.replaceEof(): String {
        return this.replace("\r\n", " ").replace("\n", " ").replace("\r", " ").replace(",", " ")
    }

    /**
     * Both exports build a new report file and differ only in the ReceiptExporter call.
     */
    private fun unloadDataToShare(bookingList: List<BookingItem>) {
        val reportFile = getReportFile(bookingList)
        outFileService.shareCsvFile(reportFile)
    }

    private fun unloadDataToPhone(bookingList: List<BookingItem>) {
        val reportFile = getReportFile(bookingList)
        outFileService.saveCsvReport(reportFile)
    }

    /**
     * The activity-scoped edit view model is told to open the booking before navigating. The id is
     * also passed as a navigation argument, and the other arguments stay at -1.
     */
    private fun editBookingById(idBooking: Int) {
        (requireActivity() as biz.fenrerel.app.MainActivity).bookingFullEditViewModel.openBooking(idBooking)
        findNavController().navigate(BookingListFragmentDirections.actionBookingsFragmentToBookingEditFragment(idBooking = idBooking))
    }

    /**
     * Numeric date with the year, in the device locale's format.
     */
    private fun setDateToTextView(textView: TextView, date: Date) {
        val stringDate = DateUtils.formatDateTime(context, date.time, DateUtils.FORMAT_SHOW_YEAR or
                DateUtils.FORMAT_NUMERIC_DATE)
        textView.text = stringDate
    }

    /**
     * Builds a non-cancelable range picker dialog, so only its two buttons close it.
     */
    private fun showCalendarDialog(title: String, calendarSelected: Calendar) {
        // Inflated without a parent because the dialog attaches it through setView.
        val view = LayoutInflater.from(requireContext()).inflate(2131558477, null) as LinearLayout

        val calendarView: CalendarView = view.findViewById(R.id.calendar_view)
        calendarView.setSelectStartCalendar(calendarSelected)

        val monthList = resources.getTextArray(2130903048)
        val tv1: TextView = view.findViewById(R.id.current)
        // Library months are 1-based, so month 6 reads entry 5 of the month-name array.
        tv1.text = "${monthList[calendarSelected.month - 1]}, ${calendarSelected.year}"

        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(false)
        builder.setPositiveButton(2132017164) { _, _ ->

            val calendarsRange = calendarView.selectCalendarRange

            val size = calendarsRange.size

            // A single tap gives one entry, and start and end become the same day. This branch is
            // needed because in the loop below index 0 matches only the first when branch, so
            // endPeriod would keep its old value.
            if (size == 1) {
                startPeriod = Date(calendarView.selectCalendarRange[0].timeInMillis)
                endPeriod = startPeriod
            } else {
                // For longer ranges the first entry is the start and the last is the end; 3
                // entries give the start at index 0 and the end at index 2. An empty range leaves
                // both fields unchanged, and choosePeriod then reloads with the previous bounds if
                // both exist.
                for (i in 0 until size) {
                    val calendar = calendarView.selectCalendarRange[i]
                    when (i) {
                        0 -> startPeriod = Date(calendar.timeInMillis)
                        size - 1 -> endPeriod = Date(calendar.timeInMillis)
                    }
                }
            }
            choosePeriod(startPeriod, endPeriod)
        }
        builder.setNegativeButton(2132017163) { dialogInterface, _ -> dialogInterface.cancel() }
        // Keeps the header text in step when the user pages to another month.
        calendarView.setOnMonthChangeListener { year, month ->
            tv1.text = "${resources.getTextArray(2130903048)[month - 1]}, $year"
        }
        // 46 dp converted to pixels for the device density.
        calendarView.setCalendarItemHeight(ConsistView.dipToPx(requireContext(), 46.0f))
        builder.create().show()
    }
}
