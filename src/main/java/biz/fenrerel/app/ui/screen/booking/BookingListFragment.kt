/*
 * Shows every booking in a list, opens the edit screen when a row is tapped, and exports the shown
 * bookings as a CSV file from a popup menu. onCreateView gets the view model and inflates the
 * layout. onViewCreated then wires the top-bar menu, the adapter and the subscription. Each list
 * the view model posts replaces the adapter's items. The export writes the adapter's current items
 * to a temp file and passes it to OutFileService.
 */
package biz.fenrerel.app.ui.screen.booking

import adapters.ListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import biz.fenrerel.app.ui.screen._adapters.BookingHVH
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking.Booking
import databinding.BookingListBinding
import factory.ViewModelFactory
import output.OutFileService
import period.TimePeriod
import sibnik.com.kostyarooms.R
import java.io.File
import java.text.SimpleDateFormat

/**
 * Список бронирований со всех имеющихся объектов аренды
 */
class BookingListFragment : BaseFragment() {

    /**
     * Tapping a row passes only the booking id; the room and day navigation arguments keep their
     * default of -1.
     */
    private val ordersHVH = BookingHVH().apply {
        setOnClickListener { booking ->
            editBookingById(booking.id)
        }
    }
    private lateinit var viewModel: BookingListViewModel
    private lateinit var binding: BookingListBinding
    private lateinit var bookingListAdapter: ListAdapter<Booking>
    /**
     * Lazy, so requireActivity is only called at the first export, when the fragment is attached.
     */
    private val outFileService by lazy { OutFileService(requireActivity()) }

    private fun editBookingById(idBooking: Int) {
        findNavController().navigate(
            BookingListFragmentDirections
                .actionBookingsFragmentToBookingEditFragment(idBooking)
        )
    }

    /**
     * Null becomes an empty field. A value containing a comma, quote or line break is wrapped in
     * quotes with inner quotes doubled, e.g. a"b,c becomes "a""b,c"; other values pass unchanged.
     */
    private fun csvField(value: String?): String {
        val s = value ?: ""
        return if (s.any { it == ',' || it == '"' || it == '\n' || it == '\r' })
            "\"" + s.replace("\"", "\"\"") + "\"" else s
    }

    /**
     * Writes a header of ten column captions, then one row per booking in list order. Dates use
     * dd.MM.yyyy followed by the check-in or check-out time text. Numeric fields and the status
     * caption are written without quoting.
     */
    private fun unloadData(list: List<Booking>) {
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        val nodeStrings = requireActivity().resources.getStringArray(R.array.list_status_booking)
        val header = getString(R.string.rent_object) + "," +
                getString(R.string.check_in_date) + "," +
                getString(R.string.check_out_date) + "," +
                getString(R.string.caption_full_name) + "," +
                getString(R.string.caption_contact_details) + "," +
                getString(R.string.caption_guests_count) + "," +
                getString(R.string.caption_status_booking) + "," +
                getString(R.string.payment) + "," +
                getString(R.string.prepayment) + "," +
                getString(R.string.caption_comment)
        // The writer is closed by use before sendFile runs, so the whole content is flushed to the
        // file first.
        val tempFile = File.createTempFile("roombooking_", ".csv")
        tempFile.printWriter().use { out ->
            out.println(header)
            list.forEach {
                // The room title comes from DataLists, which the view model fills before it posts
                // the booking list.
                val timePeriod = TimePeriod("", it.timeCheckIn, it.timeCheckOut)
                out.println(
                    csvField(DataLists.getRoomById(it.idRoom).title) + "," +
                            sdf.format(it.dateBegin) + " ${timePeriod.startTimeText()}" + "," +
                            sdf.format(it.dateEnd) + " ${timePeriod.endTimeText()}" + "," +
                            csvField(it.clientFullName) + "," +
                            csvField(it.clientContacts) + "," +
                            it.guestsCount + "," +
                            nodeStrings[it.status - 1] + "," +
                            it.payment + "," +
                            it.prepayment + "," +
                            csvField(it.message) + ","
                )
            }
        }
        outFileService.sendFile(tempFile)
    }

    /**
     * The whole list is replaced, each item keyed by the booking id, and every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateData(list: List<Booking>) {
        bookingListAdapter.setItemList(list.map { ListAdapter.Item(it.id, false, it) })
        bookingListAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory builds the view model with the application; ViewModelProvider scopes it to
        // this fragment and returns the same instance on later calls.
        val vmFactory = ViewModelFactory { BookingListViewModel(requireActivity().application) }
        viewModel = ViewModelProvider(this, vmFactory).get(BookingListViewModel::class.java)
        binding = BookingListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The filter button gets no action; the info button opens the export menu.
        getTopBarSelect().setListeners(
            onClickFilter = null,
            onClickInfo = { v ->
                PopupMenu(v.context, v).apply {
                    menuInflater.inflate(R.menu.menu_list_bookings_unload, menu)
                    setOnMenuItemClickListener {
                        // Exports whatever the adapter currently holds, which is the last list the
                        // view model posted.
                        if (it.itemId == R.id.menu_list_unload) unloadData(bookingListAdapter.getDataList())
                        false
                    }
                    show()
                }
            }
        )
        val rvOrders = view.findViewById<RecyclerView>(R.id.rec_list)
        // The adapter must be created before the subscription below, because updateData uses this
        // lateinit field.
        bookingListAdapter = ListAdapter(requireContext(), ordersHVH)
        rvOrders.adapter = bookingListAdapter

        viewModel.bookingListLiveData.subscribe { bookingList ->
            updateData(bookingList)
        }

        // The extra view is hidden and multiselect turned off for this screen.
        binding.extraView.visibility = View.GONE
        bookingListAdapter.setMultiselect(enableMultiselect = false)
    }
}
