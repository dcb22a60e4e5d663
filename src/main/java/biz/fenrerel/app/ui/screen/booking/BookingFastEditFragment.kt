/*
 * Builds a quick booking form from a pack of cards, shows it in a ConsistView, and turns the
 * entered values into a Booking that it passes to BookingEditViewModel. onCreateView creates the
 * view model through a factory, inflates the layout and binds the top bar's main button to
 * addBooking. onViewCreated first fills the pack in initialize. It then observes the view model's
 * booking, so showBooking can push a room and dates into cards that already exist. When arguments
 * are present, it asks the view model to start a new booking for the given day and rent object.
 */
package biz.fenrerel.app.ui.screen.booking

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner

import androidx.lifecycle.ViewModelProvider

import biz.fenrerel.app.ui.custom_view.consistview.ConsistView
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.AgentItem
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.ContactDetails
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.DatePeriod
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.RentedRoom
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.TextMessage
import biz.fenrerel.app.ui.custom_view.consistview.consistcard.TimePeriod
import biz.fenrerel.app.ui.screen._base.BaseFragment
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking.Booking
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.entity.user.Agent

import com.haibin.calendarview.Calendar

import consist.ConsistKey
import consist.ConsistPack

import databinding.FragmentBookingFullEditBinding

import java.util.Date

import sibnik.com.kostyarooms.R

import utils.DateUtils2

import viewmodel.ViewModelFactory

class BookingFastEditFragment : BaseFragment() {

    private lateinit var binding: FragmentBookingFullEditBinding
    private lateinit var viewModel: BookingEditViewModel


    /**
     * Holds the form cards keyed by ConsistKey. addBooking and showBooking cast each entry back to
     * the type put under that key in initialize, so those keys and types must stay in step.
     */
    private var consistPack = ConsistPack()

    /**
     * Set in initialize from R.id.con_rental_card. showBooking calls refresh on it, so showBooking
     * must not run before initialize.
     */
    private lateinit var conRentalCard: ConsistView


    var mapDates: Map<String, Calendar>? = null


    /**
     * Reads the current form values and sends them to the view model as a new fast booking. The
     * selected items of the room and agent spinners are cast to RentObject and Agent, so a spinner
     * with no selection throws here.
     */
    private fun addBooking() {

        // Данные в полях фрагмента:
        val conSpinnerRoom: Spinner = consistPack[ConsistKey.RENTED_ROOM].view as Spinner
        val conDatePeriod: DatePeriod = consistPack[ConsistKey.DATE_PERIOD] as DatePeriod
        val conTextMessage: EditText = consistPack[ConsistKey.MESSAGE].view as EditText
        val conSpinnerAgent: Spinner = consistPack[ConsistKey.AGENT].view as Spinner
        val conTimePeriod: TimePeriod = consistPack[ConsistKey.TIME_PERIOD] as TimePeriod
        val conContactDetails: ContactDetails = consistPack[ConsistKey.CONTACT_DETAILS] as ContactDetails


        // Переносим данные из полей формы в поля бронирования
        val phone_key: String = "PHONE"
        // The phone number is read from the contact card under the literal key PHONE and becomes
        // the booking's client contacts.
        val phone = conContactDetails.get(phone_key)

        val agent = conSpinnerAgent.selectedItem as Agent

        val idRentObject = (conSpinnerRoom.selectedItem as RentObject).id
        val idAgent = agent.id
        val iTime = conDatePeriod.start.time
        val eTime = conDatePeriod.end.time

        // Start and end go in as the raw time values of the chosen dates.
        val booking = Booking(
            -1, idRentObject, idAgent, iTime, eTime,
            1
        )
        // Day numbers come from the same start and end times through DateUtils2.toDays, so the
        // booking carries the period in both forms.
        booking.dateDaysStart = DateUtils2.toDays(conDatePeriod.start.time)
        booking.dateDaysEnd = DateUtils2.toDays(conDatePeriod.end.time)
        booking.timeCheckIn = conTimePeriod.checkIn()
        booking.timeCheckOut = conTimePeriod.checkOut()

        booking.message = conTextMessage.text.toString()
        booking.clientContacts = phone

        // setBooking has to come before addFastBooking, which takes no argument and so works on
        // the booking stored just before.
        viewModel.setBooking(booking)
        viewModel.addFastBooking()
    }





    /**
     * Creates a new pack with six cards, one under each key, and only then attaches it to the
     * ConsistView found in the given view.
     */
    private fun initialize(view: View) {

        consistPack = ConsistPack()

        consistPack.put(
                ConsistKey.RENTED_ROOM,
                RentedRoom(getString(R.string.caption_rented_object))
        )

        // Both ends of the period start at the current moment, so a fresh form shows a zero-length
        // period until the user or showBooking changes it.
        val dStart: Date = Date()
        val dEnd: Date = Date()
        consistPack.put(
                ConsistKey.DATE_PERIOD,
                DatePeriod(getString(R.string.caption_date_period), dStart, dEnd)
        )


        consistPack.put(
                ConsistKey.TIME_PERIOD,
                TimePeriod(getString(R.string.caption_time_period), 28, 24)
        )



        consistPack.put(
                ConsistKey.CONTACT_DETAILS,
                ContactDetails(getString(R.string.caption_contact_details))
        )

        consistPack.put(
                ConsistKey.MESSAGE,
                TextMessage.create(getString(R.string.caption_comment), getString(R.string.hint_comment), true)
        )
        consistPack.put(
                ConsistKey.AGENT,
                AgentItem.create(getString(R.string.caption_worker))
        )


        conRentalCard = view.findViewById<View>(R.id.con_rental_card) as ConsistView
        conRentalCard.setConsistPack(consistPack)


    }


    /**
     * Copies only the room and the start and end dates into their cards, leaving the time,
     * contact, message and agent cards unchanged, and then calls refresh on the ConsistView.
     */
    private fun showBooking(booking: Booking) {
        val conRentedRoom = consistPack[ConsistKey.RENTED_ROOM] as RentedRoom
        // The room is looked up in DataLists by booking.idRoom.
        conRentedRoom.setRoom(DataLists.getRoomById(booking.idRoom))

        val conDatePeriod = consistPack[ConsistKey.DATE_PERIOD] as DatePeriod
        conDatePeriod.setStart(Date(booking.dateBegin))
        conDatePeriod.setEnd(Date(booking.dateEnd))

        conRentalCard.refresh()
    }








    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
            ): View {


        // ViewModelProvider runs this factory only when no BookingEditViewModel exists yet for
        // this fragment. The factory builds it from the activity's Application and gives it this
        // fragment's main events dispatcher.
        val factory = ViewModelFactory {
            val app: Application = requireActivity().application
            BookingEditViewModel(app).apply {
                setMainEventsDispatcher(this@BookingFastEditFragment.mainEventsDispatcher)
            }
        }

        viewModel = ViewModelProvider(this, factory)[BookingEditViewModel::class.java]


        // The layout is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter.
        binding = FragmentBookingFullEditBinding.inflate(layoutInflater)

        // настройка верхней панели
        // главная кнопка
        getTopBarSelect().setButtonAttrs(false, tooltip = null) { addBooking() }
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize(view)


        // A null booking is ignored, so the form keeps its current values.
        viewModel.bookingLiveData.observe { booking: Booking? ->
            if (booking != null) {
                showBooking(booking)
            }
        }


        // если переданы аргументы, создаём новую бронь по дню и объекту аренды
        val args = arguments
        // Arguments are read through BookingFullEditFragmentArgs, and only day and idRentObject
        // are used; each is -1 when its key is missing.
        if (args != null) {
            var day = BookingFullEditFragmentArgs.fromBundle(args).day
            var idRentObject = BookingFullEditFragmentArgs.fromBundle(args).idRentObject
            viewModel.newBooking(day, idRentObject)
        }
    }



}
