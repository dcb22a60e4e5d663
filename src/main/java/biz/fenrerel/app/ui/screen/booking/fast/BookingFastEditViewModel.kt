/*
 * Backs a quick booking form by sharing one booking state between a mediator and this view model.
 * The mediator writes form edits into that state, and showBooking pushes the state back into the
 * form. initData loads booking sources, newBooking loads a one-day calendar state for a rent
 * object, and addFastBooking saves the current state and then clears it. Each task goes through
 * runProcess: processStart produces a result, which is then passed to processFinish. The mediator
 * must be assigned before initialize is called, because every mediator call is null-safe and is
 * silently skipped while it is null.
 */
package biz.fenrerel.app.ui.screen.booking.fast

import android.app.Application
import android.util.Log

import app.livedata.MutableValueSource
import app.res2.ElementRegistry
import app.booking.model.BookingState
import app.rensalia.data.RensaLiaListLoader
import app.messaging.OpenWhatsAppDialogUseCase
import app.messaging.PhoneCallUseCase
import app.messaging.SendImageMessageUseCase
import app.messaging.SendMessageUseCase
import app.files.GetBookingDocImageFileUseCase
import app.files.SaveBookingDocImageFileUseCase
import app.settings.GetReceiptLanguageUseCase
import app.settings.SetReceiptLanguageUseCase
import app.rentobjects.GetRentObjectsCacheUseCase

import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.domain.entity.booking.toEntity
import biz.fenrerel.domain.entity.booking_source.RensaLia

import booking.facade.BookingUseCase
import booking.facade.GetBookingByIdUseCase
import booking.facade.GetBookingStateUseCase
import booking.facade.GetRentObjectCalendarUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BookingFastEditViewModel(application: Application)
    : BaseFragmentViewModel(application) {

    private lateinit var unknownStr: String
    init {
        domainComponent.inject(this)
        unknownStr = application.getString(R.string.unknown)
        Log.e("BookingFastEditViewModel", "INIT")
    }

    @Inject
    lateinit var consistPack: ElementRegistry

    @Inject
    lateinit var getBookingByIdUseCase: GetBookingByIdUseCase

    @Inject
    lateinit var getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase

    @Inject
    lateinit var saveBookingDocImageFileUseCase: SaveBookingDocImageFileUseCase

    @Inject
    lateinit var getBookingDocImageFileUseCase: GetBookingDocImageFileUseCase

    @Inject
    lateinit var getReceiptLanguageUseCase: GetReceiptLanguageUseCase

    @Inject
    lateinit var setReceiptLanguageUseCase: SetReceiptLanguageUseCase

    @Inject
    lateinit var getRensaLiaListUseCase: RensaLiaListLoader

    @Inject
    lateinit var getNewBookingStateUseCase: GetRentObjectCalendarUseCase

    @Inject
    lateinit var getBookingStateByIdUseCase: GetBookingStateUseCase

    @Inject
    lateinit var bookingUseCase: BookingUseCase

    @Inject
    lateinit var phoneCallUseCase: PhoneCallUseCase

    @Inject
    lateinit var openWhatsAppDialogUseCase: OpenWhatsAppDialogUseCase

    @Inject
    lateinit var sendMessageUseCase: SendMessageUseCase

    @Inject
    lateinit var sendImageMessageUseCase: SendImageMessageUseCase

    private val _bookingState = MutableStateFlow<BookingState?>(null)
    /**
     * Null until newBooking delivers a state, and null again once addFastBooking has saved it.
     */
    val bookingState: StateFlow<BookingState?> = _bookingState.asStateFlow()

    private val _rensaLiaListLiveData = MutableValueSource<List<RensaLia>>(emptyList())
    /**
     * Empty until initData finishes, then holds the loaded sources with the unknown entry in
     * front.
     */
    val rensaLiaListLiveData = _rensaLiaListLiveData

    /**
     * Set to true when newBooking starts loading and back to false only in its processFinish.
     */
    var isOpeningBooking:Boolean = false

    /**
     * The mediator receives the mutable flow, so its edits and this view model share one state.
     */
    fun initialize(consistView: ConsistView) {
        consistView.setConsistPack(consistPack)
        // The mediator writes the form's changes into this view model's booking.
        mediator?.bookingState = _bookingState

        mediator?.subscribe(consistPack)

        mediator?.setColorToElements(false)
    }

    /**
     * Undoes the subscribe made in initialize.
     */
    fun destroy() {
        mediator?.unsubscribe()
        Log.e("BookingFastEditViewModel", "DESTROY")
    }

    /**
     * Assigned from outside, and every use of it is null-safe.
     */
    var mediator: BookingFastMediator? = null

    /**
     * An entry with id 0 and the unknown label is placed first, so a loader returning three
     * sources yields a list of four and an empty result still yields one entry.
     */
    fun initData() {
        runProcess (
            processStart = {
                getRensaLiaListUseCase.loadBookingSources()
            },
            processFinish = { rensaLiaList, _ ->
                val rensaLiaListNew:ArrayList<RensaLia> = arrayListOf(RensaLia (id = 0, name = unknownStr))
                rensaLiaListNew.addAll(rensaLiaList)
                _rensaLiaListLiveData.value = rensaLiaListNew
            }
        )
    }

    /**
     * The same day is passed as both the start and the end, so day 5 loads the range 5..5 for that
     * rent object.
     */
    fun newBooking(day:Int, idRentObject:Int) {
        isOpeningBooking = true
        runProcess (
            processStart = {
                getNewBookingStateUseCase.loadRentObjectCalendar(day, day, idRentObject)
            },
            processFinish = { state, _ ->
                _bookingState.value = state
                isOpeningBooking = false
                // The state arrives after the form is shown: fill the form with it.
                showBooking()
            }
        )
    }

    /**
     * Switches element colouring on, which initialize turned off, and fills the form only if a
     * state exists.
     */
    fun showBooking() {
        mediator?.setColorToElements(true)
        bookingState.value?.let { mediator?.updateFastBooking(it) }
    }

    /**
     * Does nothing while the state is null, so a second call after a successful save does nothing
     * until newBooking loads a new state.
     */
    fun addFastBooking() {
        _bookingState.value?.let {
            runProcess (
                processStart = {
                    val booking = it.toEntity()
                    bookingUseCase.addBooking(booking)
                },
                processFinish = { _, _ ->
                    _bookingState.value = null
                },
                showProgress = true
            )
        }
    }
}
