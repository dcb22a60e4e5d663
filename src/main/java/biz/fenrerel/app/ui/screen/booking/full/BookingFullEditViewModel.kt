/*
 * Drives the full booking edit screen. Its init block injects its use cases, and most actions run
 * through the base class's runProcess; getImageFile instead launches its own coroutine on
 * viewModelScope. Booking state, document photos and loaded lists all pass through a
 * BookingFullMediator that is assigned from outside, and when it is null most actions return early
 * or drop their results. Assign the mediator before calling initialize or initData, because both
 * reach it only through null-safe calls.
 */
package biz.fenrerel.app.ui.screen.booking.full

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.viewModelScope
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.BaseFragmentViewModel
import biz.fenrerel.app.ui.screen._base.ConsistView
import biz.fenrerel.domain.entity.booking.toEntity
import biz.fenrerel.domain.entity.booking_source.RensaLia
import biz.fenrerel.domain.entity.files.PhotoDocFile
import booking.facade.BookingUseCase
import booking.facade.GetBookingByIdUseCase
import booking.facade.GetBookingStateUseCase
import booking.facade.GetDaysByRentObjectUseCase
import booking.facade.GetRentObjectCalendarUseCase
import app.rensalia.data.RensaLiaListLoader
import com.elmelin.printforms.entity.PrintForm
import app.res2.ElementRegistry
import app.messaging.OpenWhatsAppDialogUseCase
import app.messaging.PhoneCallUseCase
import app.messaging.SendImageMessageUseCase
import app.messaging.SendMessageUseCase
import app.files.GetBookingDocImageFileUseCase
import app.files.SaveBookingDocImageFileUseCase
import app.documents.CreateImageDocument
import app.documents.CreatePdfDocument
import app.events.EventType
import app.usecase.GetFormulaByLevel
import app.usecase.LoadFormulas
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.calculation.mediator.EventBus
import app.printforms.GetPrintForms
import app.settings.GetReceiptLanguageUseCase
import app.settings.SetReceiptLanguageUseCase
import app.rentobjects.GetRentObjectsCacheUseCase

class BookingFullEditViewModel(application: Application) : BaseFragmentViewModel(application) {

    /**
     * The same registry instance is given to the view and subscribed on the mediator in
     * initialize, so both work on one set of elements.
     */
    @Inject
    lateinit var consistPack: ElementRegistry

    @Inject
    lateinit var getBookingStateByIdUseCase: GetBookingStateUseCase

    /**
     * Used only by newBooking to build the state for a booking that does not exist yet.
     */
    @Inject
    lateinit var getNewBookingStateUseCase: GetRentObjectCalendarUseCase

    @Inject
    lateinit var getRensaLiaListUseCase: RensaLiaListLoader

    @Inject
    lateinit var getBookingListByRentObject: GetDaysByRentObjectUseCase

    @Inject
    lateinit var getCalculationFormulas: LoadFormulas

    @Inject
    lateinit var getCalculationFormulaById: GetFormulaByLevel

    @Inject
    lateinit var getPrintForms: GetPrintForms

    @Inject
    lateinit var createPdfDocument: CreatePdfDocument

    @Inject
    lateinit var createImageDocument: CreateImageDocument

    @Inject
    lateinit var bookingUseCase: BookingUseCase

    @Inject
    lateinit var getBookingByIdUseCase: GetBookingByIdUseCase

    @Inject
    lateinit var sendMessageUseCase: SendMessageUseCase

    @Inject
    lateinit var sendImageMessageUseCase: SendImageMessageUseCase

    @Inject
    lateinit var phoneCallUseCase: PhoneCallUseCase

    @Inject
    lateinit var openWhatsAppDialogUseCase: OpenWhatsAppDialogUseCase

    @Inject
    lateinit var getReceiptLanguageUseCase: GetReceiptLanguageUseCase

    @Inject
    lateinit var setReceiptLanguageUseCase: SetReceiptLanguageUseCase

    @Inject
    lateinit var getRentObjectsCacheUseCase: GetRentObjectsCacheUseCase

    @Inject
    lateinit var getBookingDocImageFileUseCase: GetBookingDocImageFileUseCase

    @Inject
    lateinit var saveBookingDocImageFileUseCase: SaveBookingDocImageFileUseCase

    /**
     * Assigned from outside. Every read or write of booking state, photos and lists goes through
     * it, and a null value makes those steps do nothing.
     */
    var mediator: BookingFullMediator? = null
    /**
     * Resolved once at construction and used as the label of the placeholder booking source that
     * initData adds.
     */
    private val unknownStr = application.getString(R.string.unknown)
    /**
     * Assigned only when print forms finish loading in initData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var printForms: List<PrintForm>

    /**
     * Set to true by newBooking and openBooking and never reset in this class.
     */
    var isOpeningBooking = false

    init {
        // Injection must run here, before any method, because every use case field is lateinit.
        domainComponent.inject(this)
        Log.d("BookingFullEditViewModel","CREATE")
    }

    /**
     * If the mediator is still null, only the view gets the registry, and the subscription and
     * colouring are skipped.
     */
    fun initialize(consistView: ConsistView){
        consistView.setConsistPack(consistPack)
        mediator?.subscribe(consistPack)
        mediator?.setColorToElements(true)
    }

    fun call(phoneNumber:String){
        runProcess (
            processStart = { phoneCallUseCase.execute(phoneNumber)})
    }

    fun sendMessage(phoneNumber: String, message: String){
        runProcess (
            processStart = { sendMessageUseCase.execute(phoneNumber, message)})
    }

    fun sendMessage(phoneNumber: String, message: String, bitmap: Bitmap){
        runProcess (
            processStart = { sendImageMessageUseCase.execute(phoneNumber, message, bitmap)})
    }

    /**
     * Id -1 marks a booking that was never stored, so there is nothing to delete. Otherwise the
     * mediator's state object is changed in place to status 3 and sent as an update rather than
     * removed.
     */
    fun delBooking(){
        val state = mediator?.bookingState?.value ?: return
        if (state.id == -1) return
        state.status = 3
        runProcess(
            processStart = { bookingUseCase.updateBooking(state.toEntity()) },
            showProgress = true)
    }

    fun openWhatsappDialog(phoneNumber: String, message:String){
        runProcess (
            processStart = { openWhatsAppDialogUseCase.execute(phoneNumber, message)})
    }

    /**
     * Progress is shown on the main thread before loading. A null result from the calendar use
     * case opens nothing.
     */
    fun newBooking(day: Int, idRentObject:Int){
        isOpeningBooking = true
        runProcess(
            processStart = {
                withContext(Dispatchers.Main) { showProgressLoading() }
                // the chosen day is both the start and the end of the new booking
                getNewBookingStateUseCase.loadRentObjectCalendar(day, day, idRentObject)
            },
            processFinish = { bookingState, _ ->
                withContext(Dispatchers.Main) { bookingState?.let { setBookingStateAndOpen(it) } }
            })
    }

    /**
     * Id -1 selects creation, and the new id goes to saveBookingResult together with func. An
     * existing booking is updated and then has its photos saved under its current id; func is
     * passed only on the create path.
     */
    fun saveBooking(showProgress: Boolean = true, func : (()->Unit)? = null){
        val state = mediator?.bookingState?.value ?: return
        if (state.id == -1) {
            // create new booking
            runProcess(
                processStart = { bookingUseCase.createBooking(state.toEntity()) },
                processFinish = { id, _ -> saveBookingResult(id, state, func) },
                showProgress = showProgress)
        } else {
            // update booking
            runProcess(
                processStart = { bookingUseCase.updateBooking(state.toEntity()) },
                processFinish = { _, _ -> savePhotos(state.id) },
                showProgress = showProgress)
        }
    }

    /**
     * Saves the three document slots one after another, in order 1, 2 and 3. An empty slot is
     * skipped, and each file keeps the position stored in it.
     */
    internal suspend fun savePhotos(idBooking: Int){
        val funcSave: suspend (PhotoDocFile) -> Unit = { photoDocFile ->
            saveBookingDocImageFileUseCase.execute(photoDocFile.pos, idBooking, photoDocFile.data)
        }
        mediator?.docImage1?.value?.let { funcSave(it) }
        mediator?.docImage2?.value?.let { funcSave(it) }
        mediator?.docImage3?.value?.let { funcSave(it) }
    }

    /**
     * Runs on the IO dispatcher. The slot is put into its loading state on the main thread before
     * the fetch, and a null file leaves that slot unfilled.
     */
    fun getImageFile(idBooking: Int, pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                withContext(Dispatchers.Main) { loadBookingPhotoDoc(pos) }
                val file = getBookingDocImageFileUseCase.execute(pos, idBooking)
                // nothing stored for this position
                file?.let {
                    withContext(Dispatchers.Main) { setBookingPhotoDoc(it) }
                }
            } catch (e: Exception) {
                // When the exception has no message, toString turns the null into the text "null".
                showErrorMessage(e.message.toString())
            }
        }
    }

    /**
     * Shows its own open-booking loading state rather than the general progress, and opens the
     * screen only when a non-null state comes back.
     */
    fun openBooking(id: Int) {
        isOpeningBooking = true
        runProcess(
            processStart = {
                withContext(Dispatchers.Main) { showOpenBookingLoading() }
                getBookingStateByIdUseCase.loadBookingState(id)
            },
            processFinish = { bookingState, _ ->
                withContext(Dispatchers.Main) { bookingState?.let { setOpenedBookingStateAndOpen(it) } }
            },
            false)
    }

    /**
     * Starts four separate loads. Each result is forwarded to the mediator as its own event, so
     * one load is not held back waiting for another.
     */
    fun initData(){
        runProcess(getRensaLiaListUseCase::loadBookingSources,
            processFinish = { sources, _ ->
                // first entry stands for a booking without a known source
                val newSources = mutableListOf<RensaLia>(
                    RensaLia(0, unknownStr))
                newSources.addAll(sources)
                mediator?.run {
                    // Always puts the placeholder first, for example loaded sources [A, B] become
                    // [unknown(id 0), A, B].
                    toModel(EventBus.Event(EventType.UPDATE_BOOKING_SOURCES, newSources))
                }
            })
        runProcess(
            processStart = getCalculationFormulas::execute,
            processFinish = { list, _ -> mediator?.run {
                toModel(EventBus.Event(EventType.UPDATE_LIST_FORMULAS, list))
            }
            })
        // The first form becomes the template, so at least one print form is needed; an empty list
        // makes printForms[0] throw IndexOutOfBoundsException.
        runProcess (
            processStart = getPrintForms::execute,
            processFinish = { list, _ ->
                printForms = list
                mediator?.toModel(EventBus.Event(EventType.INIT_PRINT_FORMS_ITEMS, list))
                mediator?.toModel(EventBus.Event(EventType.SET_PRINT_FORM_TEMPLATE, printForms[0]))
            }
        )
        // The stored receipt language is sent to the mediator's listeners as
        // INIT_COUNTRY_TO_RECEIPT.
        runProcess (
            processStart = getReceiptLanguageUseCase::execute,
            processFinish = {s,_ -> mediator?.run {
                sendEventToListeners(EventType.INIT_COUNTRY_TO_RECEIPT, s)
            } }
        )

    }
}
