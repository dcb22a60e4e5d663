/*
 * Lets the user view, create or change one booking on a single screen of cards. A ConsistPack of
 * cards, keyed by ConsistKey, is built once in initialize and handed to the ConsistView.
 * showBooking copies a booking from the view model into those cards, and saveBooking copies the
 * cards back into the same booking before asking the view model to save it. Photo documents come
 * from three sources: stored images delivered by the view model, the gallery and the camera. All
 * three share the loadedPicture counter to choose the next slot.
 */
package biz.fenrerel.app.ui.screen.booking

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import biz.fenrerel.app.ui.custom_view.consistview.ConsistView
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.ClientContactElement
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.DatePeriodCalendar
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.EditBox
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.EditPayment
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.PhotoDocuments
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.RentedRoom
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.SwitchStatusBooking
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.TextMessage
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.TimePeriod
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.app.ui.screen.clients.fields.ContactField
import biz.fenrerel.app.ui.screen.clients.fields.ContactField.Type
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.rent_objects.RentObject
import com.haibin.calendarview.Calendar
import consist.ConsistKey
import consist.ConsistPack
import contract.GetContentContract
import databinding.FragmentBookingFullEditBinding
import dates.toDays
import gallery.GalleryPicture
import permission.PermissionHelper
import sibnik.com.kostyarooms.R
import viewmodel.ViewModelFactory
import java.io.File
import java.util.Date

class BookingFullEditFragment : BaseFragment() {

    private lateinit var binding: FragmentBookingFullEditBinding

    private lateinit var conRentalCard: ConsistView

    /**
     * The default zone's standard offset from UTC in milliseconds, read once when the fragment is
     * built; rawOffset leaves out daylight saving. saveBooking adds it to both dates, so at UTC+3
     * each stored date moves forward by 10,800,000 ms.
     */
    private val timeZone = java.util.Calendar.getInstance().timeZone.rawOffset

    private lateinit var viewModel: BookingEditViewModel

    /**
     * Content URI of the temp file the camera writes to. It is set in the camera permission
     * callback just before launch and read back when the camera returns.
     */
    private var uriCameraPathFile: Uri? = null
    private lateinit var photoDocuments: PhotoDocuments

    /**
     * Index of the next free slot in photoDocuments.pictures. Stored images raise it to the
     * highest position received, and each gallery or camera picture is written at it and then
     * advances it.
     */
    private var loadedPicture = 0
    private var isLoaded = false

    private var consistPack = ConsistPack()

    private var runningConsistView: ConsistView? = null

    /**
     * Builds a calendar-view day from its parts. The month must already be 1-based, so callers add
     * 1 to java.util.Calendar.MONTH, which counts January as 0; 14 March becomes year, 3, 14.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //scheme color
        calendar.scheme = text
        return calendar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider keeps one view model per fragment, so the factory lambda runs only
        // when none exists yet. It also hands the fragment's main events dispatcher to the new
        // view model.
        viewModel = ViewModelProvider(
            this, ViewModelFactory {
                BookingEditViewModel(requireActivity().application)
                    .apply { setMainEventsDispatcher(this@BookingFullEditFragment.mainEventsDispatcher) }
            }).get(BookingEditViewModel::class.java)
        binding = FragmentBookingFullEditBinding.inflate(layoutInflater)

        // The top bar action is the only caller of saveBooking in this fragment.
        topBarSelect.click(false, title = null) {
            saveBooking()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize(view)

        // Without arguments nothing is loaded, and the cards keep the defaults set in initialize.
        arguments?.let {
            // The observer is attached before the load is requested, so the booking produced by
            // newBooking or getBookingById reaches showBooking.
            viewModel.bookingLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    showBooking(it)
                }
            }
            // or new booking choose by day and object
            val idBooking = BookingFullEditFragmentArgs.fromBundle(it).idBooking
            // An id of -1 marks a new booking. The view model builds it from the chosen day and
            // rent object instead of loading one.
            if (idBooking == -1) {
                val day = BookingFullEditFragmentArgs.fromBundle(it).day
                val idRentObject = BookingFullEditFragmentArgs.fromBundle(it).idRentObject

                viewModel.newBooking(day, idRentObject)
            } else {
                viewModel.getBookingById(idBooking)
            }
        }

    }

    /**
     * Fills consistPack with every card and binds it to the ConsistView. showBooking and
     * saveBooking later cast each key back to the class added here, so each key must stay paired
     * with its card type.
     */
    private fun initialize(view: View) {
        consistPack.add(
            ConsistKey.RENTED_ROOM,
            RentedRoom(getString(R.string.caption_rented_object))
        )
        // date
        val dpc = DatePeriodCalendar(getString(R.string.caption_date_period)).apply {
            // Default range before any booking arrives is today to tomorrow. For example, 30 April
            // gives 1 May, because add rolls the month over.
            val today = java.util.Calendar.getInstance()
            today.timeInMillis = Date().time
            startCalendar = getSchemeCalendar(
                today[java.util.Calendar.YEAR],
                today[java.util.Calendar.MONTH] + 1,
                today[java.util.Calendar.DAY_OF_MONTH],
                0,
                ""
            )

            val tomorrow = java.util.Calendar.getInstance()
            tomorrow.timeInMillis = Date().time
            tomorrow.add(java.util.Calendar.DATE, 1)
            endCalendar = getSchemeCalendar(
                tomorrow[java.util.Calendar.YEAR],
                tomorrow[java.util.Calendar.MONTH] + 1,
                tomorrow[java.util.Calendar.DAY_OF_MONTH],
                0,
                ""
            )
        }

        consistPack.add(ConsistKey.DATE_PERIOD_CALENDAR, dpc)

        consistPack.add(
            ConsistKey.TIME_PERIOD,
            TimePeriod(getString(R.string.caption_time_period), 28, 24)
        )

        // Both contact fields start empty. The listener passes call and message taps on this card
        // to the view model.
        consistPack.add(
            ConsistKey.CONTACT_DETAILS, ClientContactElement(
                getString(R.string.client),
                ContactField(
                    getString(R.string.caption_full_name),
                    Type.FULL_NAME,
                    "",
                    ""
                ),
                ContactField(
                    getString(R.string.phone_number),
                    Type.PHONE,
                    "",
                    ""
                ), object : ClientContactElement.ClientContactListener {
                    override fun call(text: String) {
                        viewModel.call(text)
                    }

                    override fun sendMessage(phoneNumber: String) {
                        viewModel.openWhatsapp(phoneNumber)
                    }

                }
            )
        )

        consistPack.add(
            ConsistKey.EDIT_PAYMENT,
            EditPayment(getString(R.string.payment), 0, 0)
        )
        // guests
        consistPack.add(
            ConsistKey.GUESTS_COUNT,
            EditBox(
                getString(R.string.caption_guests_count),
                "0",
                true,
                "numberDecimal"
            ).apply { setInitialValue("1") }
        )

        // photo documents
        photoDocuments = PhotoDocuments(getString(R.string.caption_photo_documents))
            .apply {
                init(requireActivity().applicationContext)
            }
        // photoDocuments is also kept in a field because the launchers and the docImage observer
        // write pictures into it directly.
        consistPack.add(
            ConsistKey.PHOTO_DOCS,
            photoDocuments
        )

        consistPack.add(
            ConsistKey.SWITCH_STATUS_BOOKING,
            SwitchStatusBooking(
                getString(R.string.caption_status_booking),
                getString(R.string.handed),
                2,
                getString(R.string.booked),
                1,
                1
            ).apply {
                // Tapping the status asks for confirmation. Yes marks the card cancelled and asks
                // the view model to delete the booking. No passes a null listener, so the dialog
                // only closes.
                setOnStatusClickListener {
                    showYesNoDialog(
                        getString(R.string.confirm),
                        getString(R.string.question_cancel_booking),
                        { _, _ ->
                            isCancelled = true
                            viewModel.delBooking()
                        },
                        null
                    )
                }
            })

        consistPack.add(
            ConsistKey.MESSAGE,
            TextMessage(getString(R.string.caption_comment), getString(R.string.hint_comment), true)
                .apply { isEditable = true }
        )
        // The worker card is read-only; showBooking fills it from the booking's agent.
        consistPack.add(
            ConsistKey.AGENT,
            TextMessage(getString(R.string.caption_worker), "", false)
                .apply { isEditable = false }
        )

        conRentalCard = view.findViewById(R.id.con_rental_card)
        conRentalCard.setConsistPack(consistPack)
        // The ConsistView receives both permission helpers, whose granted callbacks start the
        // gallery or camera launchers below.
        conRentalCard.setRequestMediaPermissionHelper(requestMediaPermissionHelper)
        conRentalCard.setRequestCameraPermissionHelper(requestCameraPermissionHelper)
    }

    /**
     * Runs each time bookingLiveData emits a non-null booking. It copies every booking field into
     * its card, then resets the cards and subscribes again to stored photo documents.
     */
    private fun showBooking(booking: Booking) {
        with(consistPack) {
            (this.get(ConsistKey.MESSAGE) as TextMessage)
                .text = booking.message

            (this.get(ConsistKey.CONTACT_DETAILS) as ClientContactElement).apply {
                // A null client name or null contacts show as empty text.
                fullName = booking.clientFullName ?: ""
                contacts = booking.clientContacts ?: ""
            }

            (this.get(ConsistKey.DATE_PERIOD_CALENDAR) as DatePeriodCalendar).apply {
                val start = java.util.Calendar.getInstance()
                start.timeInMillis = booking.dateBegin
                startCalendar = getSchemeCalendar(
                    start[java.util.Calendar.YEAR],
                    start[java.util.Calendar.MONTH] + 1,
                    start[java.util.Calendar.DAY_OF_MONTH],
                    0,
                    ""
                )

                // For a new booking (id -1), the end shown is one day past dateEnd, so 5 June
                // becomes 6 June. A stored booking shows its own end date.
                val end = java.util.Calendar.getInstance()
                end.timeInMillis = booking.dateEnd
                // for choose 1 day
                if (booking.id == -1)
                    end.add(java.util.Calendar.DATE, 1)
                endCalendar = getSchemeCalendar(
                    end[java.util.Calendar.YEAR],
                    end[java.util.Calendar.MONTH] + 1,
                    end[java.util.Calendar.DAY_OF_MONTH],
                    0,
                    ""
                )
            }

            (this.get(ConsistKey.SWITCH_STATUS_BOOKING) as SwitchStatusBooking)
                .status = booking.status

            (this.get(ConsistKey.RENTED_ROOM) as RentedRoom).room = DataLists.getRoomById(booking.idRoom)

            // The worker card is filled only when the agent id is found. trimIndent strips the
            // template's indent, leaving the name and login on two lines.
            DataLists.getAgentById(booking.idAgent)?.let { agent ->
                (this.get(ConsistKey.AGENT) as TextMessage).text = agent.let {
                    """
            ${it.name}
            ${it.login}
            """
                }.trimIndent()
            }

            // show documents
            getPhotoDocs(booking, 3)

            with(this.get(ConsistKey.EDIT_PAYMENT) as EditPayment) {
                payment = booking.payment
                prepayment = booking.prepayment
            }

            with(this.get(ConsistKey.TIME_PERIOD) as TimePeriod) {
                checkIn = booking.timeCheckIn
                checkOut = booking.timeCheckOut
            }

            (this.get(ConsistKey.GUESTS_COUNT) as EditBox).apply {
                value = "${booking.guestsCount}"
            }
        }
        conRentalCard.clearCards()
        // Earlier docImage observers are removed first, so a second showBooking does not leave two
        // observers writing the same pictures.
        viewModel.docImage.removeObservers(viewLifecycleOwner)
        viewModel.docImage.observe(viewLifecycleOwner) {
            // Positions are 1-based, so position 1 fills pictures[0]. If positions 1 and 3 arrive,
            // loadedPicture ends at 3, and the next added picture goes to index 3.
            it?.let {
                (photoDocuments.pictures[it.pos - 1] as GalleryPicture).image = it.image
                // A new picture takes the slot after the loaded ones.
                loadedPicture = maxOf(loadedPicture, it.pos)
                conRentalCard.updatePictures()
            }
        }
    }

    /**
     * Requests positions 1 through count for this booking. Each result arrives later through
     * viewModel.docImage, not as a return value.
     */
    private fun getPhotoDocs(booking: Booking, count: Int) {
        for (i in 1..count) {
            viewModel.getImageFile(booking.id, i)
        }
    }

    /**
     * Reads every card back into the booking held by bookingLiveData, then passes the photo card
     * to the view model's save. Fields are written only when the live data holds a booking, but
     * viewModel.saveBooking is called either way.
     */
    private fun saveBooking() {
        // clients details
        val c = (consistPack.get(ConsistKey.CONTACT_DETAILS) as ClientContactElement)
        val fio = c.fullName
        val contacts = c.contacts

        val dpc = (consistPack.get(ConsistKey.DATE_PERIOD_CALENDAR) as DatePeriodCalendar)
        val tp = (consistPack.get(ConsistKey.TIME_PERIOD) as TimePeriod)

        val message = (consistPack.get(ConsistKey.MESSAGE) as TextMessage).text

        val ep = consistPack.get(ConsistKey.EDIT_PAYMENT) as EditPayment
        val guests = consistPack.get(ConsistKey.GUESTS_COUNT) as EditBox
        // Empty or unparsable text saves as 0 guests. A decimal value is truncated to an Int.
        val guestValue = if (guests.value.isNotEmpty())
            guests.value.toDoubleOrNull()?.toInt() ?: 0 else 0
        val statusItem = consistPack.get(ConsistKey.SWITCH_STATUS_BOOKING) as SwitchStatusBooking

        // a cancelled booking gets status 3
        val status = if (statusItem.isCancelled) 3 else statusItem.status

        // set dates start and finish periods
        var dateStart = dpc.startCalendar.timeInMillis + timeZone
        // Both dates get the same timeZone offset, and the day numbers below are taken from these
        // shifted values.
        var dateEnd = dpc.endCalendar.timeInMillis + timeZone

        // save object and status booking
        val ro = consistPack.get(ConsistKey.RENTED_ROOM).view as Spinner
        // The room comes from the spinner's selected item, not from the RentedRoom card's room
        // property, so the selection must be a RentObject.
        with(ro.selectedItem as RentObject) {
            viewModel.bookingLiveData.value?.let { booking ->
                booking.idRoom = id
                booking.dateBegin = dateStart
                booking.dateEnd = dateEnd
                booking.status = status
                booking.dateDaysStart = dateStart.toDays()
                booking.dateDaysEnd = dateEnd.toDays()
                booking.timeCheckIn = tp.checkIn
                booking.timeCheckOut = tp.checkOut
                booking.message = message
                booking.clientFullName = fio
                booking.clientContacts = contacts
                // payment
                booking.payment = ep.payment
                booking.prepayment = ep.prepayment
                booking.guestsCount = guestValue
            }
        }

        val photoDocs = consistPack.get(ConsistKey.PHOTO_DOCS) as PhotoDocuments

        viewModel.saveBooking(photoDocs)
    }

    /**
     * Launchers are registered in field initialisers because the Activity Result API requires
     * registration before the fragment starts. A null uri means the picker closed without a
     * choice, and then no slot is used.
     */
    val activityMediaLauncher = registerForActivityResult(GetContentContract())
    { uri ->
        uri?.let {
            val bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri)

            (photoDocuments.pictures[loadedPicture] as GalleryPicture).bitmap = bitmap
            // Each added picture takes the next slot in order, after the loaded ones, whether it
            // comes from the gallery or the camera.
            loadedPicture++
            conRentalCard.updatePictures()
        }
    }

    /**
     * TakePicture writes into the uri given at launch and reports true only when an image was
     * saved. The bitmap is therefore read back from uriCameraPathFile.
     */
    val activityCameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture())
    { result ->
        if (result) {
            val bitmap: Bitmap =
                MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uriCameraPathFile)
            (photoDocuments.pictures[loadedPicture] as GalleryPicture).bitmap = bitmap
            loadedPicture++
            conRentalCard.updatePictures()
        }
    }

    /**
     * Only a granted permission opens the gallery; both refusal callbacks do nothing.
     */
    private val requestMediaPermissionHelper =
        PermissionHelper(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted(permission: String) {
                activityMediaLauncher.launch(null)
            }

            override fun onCancel(permission: String) {
            }

            override fun onCancelHard(permission: String) {
            }
        })

    private val requestCameraPermissionHelper =
        PermissionHelper(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted(permission: String) {
                // Each shot gets a newly created temp file, so the camera never writes over an
                // earlier photo's file.
                uriCameraPathFile = getCacheUriFile(requireContext())
                activityCameraLauncher.launch(uriCameraPathFile)
            }

            override fun onCancel(permission: String) {

            }

            override fun onCancelHard(permission: String) {

            }
        })

    private fun getCacheUriFile(context: Context): Uri {
        // A null suffix makes createTempFile use .tmp in the default temporary directory.
        // FileProvider turns the file into a content URI under the given authority, which must
        // match a provider declared for the app.
        val photoFile = File.createTempFile("img_", null)
        return FileProvider.getUriForFile(
            context,
            "com.example.rooms.MainScreen.provider", photoFile
        )
    }

    /**
     * setCancelable(true) lets the back button close the dialog without calling either listener.
     */
    private fun showYesNoDialog(
        title: String, message: String,
        positiveOnClickListener: DialogInterface.OnClickListener, negativeOnClickListener:
        DialogInterface.OnClickListener?
    ) {
        val dialog = AlertDialog.Builder(requireContext())
            .apply {
                setTitle(title)
                setMessage(message)
                setCancelable(true)
                setPositiveButton(R.string.Yes, positiveOnClickListener)
                setNegativeButton(R.string.No, negativeOnClickListener)
            }
        dialog.create().show()
    }
}
