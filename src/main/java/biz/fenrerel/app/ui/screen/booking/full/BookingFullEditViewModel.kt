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
import contact.OpenWhatsAppDialogUseCase
import contact.PhoneCallUseCase
import contact.SendImageMessageUseCase
import contact.SendMessageUseCase
import docimage.GetBookingDocImageFileUseCase
import docimage.SaveBookingDocImageFileUseCase
import document.CreateImageDocument
import document.CreatePdfDocument
import app.events.EventType
import app.usecase.GetFormulaByLevel
import app.usecase.LoadFormulas
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mediation.Mediator
import printform.GetPrintForms
import receipt.GetReceiptLanguageUseCase
import receipt.SetReceiptLanguageUseCase
import app.rentobjects.GetRentObjectsCacheUseCase

class BookingFullEditViewModel(application: Application) : BaseFragmentViewModel(application) {

    @Inject
    lateinit var consistPack: ElementRegistry

    @Inject
    lateinit var getBookingStateByIdUseCase: GetBookingStateUseCase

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

    var mediator: BookingFullMediator? = null
    /**
     * Resolved once when the view model is created, so the unknown-source label keeps the language
     * in use at that moment.
     */
    private val unknownStr = application.getString(R.string.unknown)
    /**
     * Assigned only when the print form load succeeds; reading it before then throws because it is
     * lateinit.
     */
    private lateinit var printForms: List<PrintForm>

    var isOpeningBooking = false

    init {
        // Must run before any injected field is read, since every lateinit dependency is filled
        // here.
        domainComponent.inject(this)
        Log.d("BookingFullEditViewModel","CREATE")
    }

    /**
     * The view always receives the registry; with no mediator attached, only the view is wired and
     * no colors are set.
     */
    fun initialize(consistView: ConsistView){
        consistView.setConsistPack(consistPack)
        mediator?.subscribe(consistPack)
        mediator?.setColorToElements(true)
    }

    fun call(phoneNumber:String){
        runProcess (
            executeCase = { phoneCallUseCase.execute(phoneNumber)})
    }

    fun sendMessage(phoneNumber: String, message: String){
        runProcess (
            executeCase = { sendMessageUseCase.execute(phoneNumber, message)})
    }

    fun sendMessage(phoneNumber: String, message: String, bitmap: Bitmap){
        runProcess (
            executeCase = { sendImageMessageUseCase.execute(phoneNumber, message, bitmap)})
    }

    /**
     * Deletion removes nothing here: the loaded booking gets status 3 and is saved back through
     * updateBooking.
     */
    fun delBooking(){
        val state = mediator?.bookingState?.value ?: return
        // An id of -1 marks a booking that was never stored, so there is nothing to update.
        if (state.id == -1) return
        state.setStatus(3)
        runProcess(
            executeCase = { bookingUseCase.updateBooking(state.toEntity()) },
            showProgress = true)
    }

    fun openWhatsappDialog(phoneNumber: String, message:String){
        runProcess (
            executeCase = { openWhatsAppDialogUseCase.execute(phoneNumber, message)})
    }

    fun newBooking(day: Int, idRentObject:Int){
        // Set before the load starts, so it is already true while prepareNewBooking runs and the
        // calendar loads.
        isOpeningBooking = true
        runProcess(
            executeCase = {
                withContext(Dispatchers.Main) { prepareNewBooking() }
                // the chosen day is both the start and the end of the new booking
                getNewBookingStateUseCase.loadRentObjectCalendar(day, day, idRentObject)
            },
            actionSuccess = { bookingState, _ ->
                withContext(Dispatchers.Main) { applyNewBookingState(bookingState) }
            })
    }

    /**
     * func is passed only on the create path; the update path never calls it.
     */
    fun saveBooking(showProgress: Boolean = true, func : (()->Unit)? = null){
        val state = mediator?.bookingState?.value ?: return
        // An id of -1 means the booking was never stored, so it must be created rather than
        // updated.
        if (state.id == -1) {
            // create new booking
            runProcess(
                executeCase = { bookingUseCase.createBooking(state.toEntity()) },
                actionSuccess = { _, _ -> saveBookingAndFinish(state, func) },
                showProgress = showProgress)
        } else {
            // update booking
            runProcess(
                executeCase = { bookingUseCase.updateBooking(state.toEntity()) },
                actionSuccess = { _, _ -> savePhotos(state.id) },
                showProgress = showProgress)
        }
    }

    /**
     * Writes each of the three document slots one after another; a slot holding null is skipped,
     * not cleared in storage.
     */
    private suspend fun savePhotos(idBooking: Int){
        val funcSave: suspend (PhotoDocFile) -> Unit = { photoDocFile ->
            saveBookingDocImageFileUseCase.execute(photoDocFile.pos, idBooking, photoDocFile.data)
        }
        mediator?.docImage1?.value?.let { funcSave(it) }
        mediator?.docImage2?.value?.let { funcSave(it) }
        mediator?.docImage3?.value?.let { funcSave(it) }
    }

    fun getImageFile(idBooking: Int, pos: Int) {
        // Mediator calls switch to Main because they feed the screen; only the file lookup stays
        // on IO.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Clearing first keeps the slot from showing an image from a previously opened
                // booking when nothing is stored for this position.
                withContext(Dispatchers.Main) { mediator?.clearDocImage(pos) }
                val file = getBookingDocImageFileUseCase.execute(pos, idBooking)
                // nothing stored for this position
                file?.let {
                    withContext(Dispatchers.Main) { mediator?.setDocImage(it) }
                }
            } catch (e: Exception) {
                showErrorMessage(e.message.toString())
            }
        }
    }

    fun openBooking(id: Int) {
        // Set before the load starts, so it is already true while prepareOpenBooking runs and the
        // booking state loads.
        isOpeningBooking = true
        runProcess(
            executeCase = {
                withContext(Dispatchers.Main) { prepareOpenBooking() }
                getBookingStateByIdUseCase.loadBookingState(id)
            },
            actionSuccess = { bookingState, _ ->
                withContext(Dispatchers.Main) { applyOpenedBooking(bookingState) }
            },
            false)
    }

    /**
     * Starts four independent loads whose results may arrive in any order; each one updates the
     * mediator only when it succeeds.
     */
    fun initData(){
        runProcess(getRensaLiaListUseCase::loadBookingSources,
            actionSuccess = { sources, _ ->
                // first entry stands for a booking without a known source
                val newSources = mutableListOf<RensaLia>(
                    RensaLia(0, unknownStr))
                newSources.addAll(sources)
                mediator?.run {
                    toModel(Mediator.Event(EventType.UPDATE_BOOKING_SOURCES, newSources))
                }
            })
        runProcess(
            executeCase = getCalculationFormulas::execute,
            actionSuccess = { list, _ -> mediator?.run {
                toModel(Mediator.Event(EventType.UPDATE_LIST_FORMULAS, list))
            }
            })
        runProcess (
            executeCase = getPrintForms::execute,
            actionSuccess = { list, _ ->
                printForms = list
                mediator?.toModel(Mediator.Event(EventType.INIT_PRINT_FORMS_ITEMS, list))
                mediator?.toModel(Mediator.Event(EventType.SET_PRINT_FORM_TEMPLATE, printForms[0]))
            }
        )
        runProcess (
            executeCase = getReceiptLanguageUseCase::execute,
            actionSuccess = {s,_ -> mediator?.run {
                dispatchEvent(EventType.INIT_COUNTRY_TO_RECEIPT, s)
            } }
        )

    }
}
