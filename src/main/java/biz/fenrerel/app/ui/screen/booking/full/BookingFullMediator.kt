/*
 * Mediates between a booking's edit screen and its BookingState. UI element events arrive through
 * observable, which writes them into the state. toModel handles commands from the screen and the
 * view model: loading a booking, photos, booking sources, formulas, print forms and receipts. Rent
 * cost, days, guests and meal choices are kept as named calculator variables, and every change
 * passes through UPD_VARIABLE, which reruns the selected formula and writes the result into the
 * payment or the total cost. A booking must arrive through SET_BOOKING_STATE_AND_OPEN_FULL_BOOKING
 * before element events have any effect.
 */
package biz.fenrerel.app.ui.screen.booking.full

import androidx.compose.ui.graphics.Color
import app.calculation.mediator.EventBus
import app.calculation.mediator.EventStore
import app.calendar.CalendarDate
import app.booking.BookingTimeRepository
// One id enum per job across the screen: the elements and the view model use FieldType and EventType.
import app.element.FieldType as ElementId
import app.element.ElementName
import app.element.ElementUpdate
import app.element.ViewElement
import app.format.CountriesDateFormat
import app.print.PrintFormCallback
import app.spinner.toSpinnerItem
import app.strings.StringResourcesProvider
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.SchemeYesNoDialog
import app.ui.adapter.PrintFormItemUiState
import spinner.ui.SpinnerItem
import spinner.ui.SpinnerState
import printform.PrintFormStamp
import app.events.EventType as BookingEventID
import app.events.InboundAction
import biz.fenrerel.domain.entity.DataLists
import biz.fenrerel.domain.entity.booking_source.RensaLia
import biz.fenrerel.domain.entity.calculations.Formula
import biz.fenrerel.domain.entity.files.PhotoDocFile
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import app.color.toColorInt
import app.color.toTopbarColor
import app.color.Color3
import calc.expr.Calc
import calc.expr.Calculator
import app.booking.model.BookingState
import app.booking.model.CalendarOptions
import app.booking.model.RentedObject
import booking.source.view.toSpinnerItem as toRensaLiaSpinnerItem
import calculation.FormulasSelectBox
import com.elmelin.printforms.ReceiptData
import com.elmelin.printforms.entity.PrintForm
import kotlinx.coroutines.flow.MutableStateFlow
import prolongation.ProlongationBox
import app.forms.ContactField
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.time.TimeUtils

/**
 * Serves two channels. The observable lambda receives element events keyed by BookingEventID,
 * ElementId or InboundAction. toModel receives commands whose id must be a BookingEventID, because
 * its cast throws ClassCastException for any other enum.
 */
class BookingFullMediator(
    private val calcService: Calculator,
    private val printFormBinding: PrintFormCallback,
) : EventStore(),
    BookingUpdateState
{
    // Must be assigned before any event that reaches it, such as photo loading, calls, WhatsApp,
    // deletion, receipts or saving. Otherwise reading this lateinit property throws.
    lateinit var viewModel: BookingFullEditViewModel

    // Fallback colour for the top bar, used when the booking has no colour or its stored colour
    // cannot be turned into a Color3.
    private val unselectedColor = Color3(22, 22, 22)
    // Formula that RUN_CALCULATIONS evaluates. It is set by ON_SELECTED_FORMULA or, on a list
    // update, to the first formula of the list.
    private var origFormula: Formula? = null
    // Print form picked through SET_PRINT_FORM_ITEM. While it is null, showPrintForm builds the
    // receipt but delivers nothing.
    private var printForm: PrintForm? = null
    // Set only by INIT_PRINT_FORMS_ITEMS. SET_PRINT_FORM_ITEM reads it, so that event must come
    // first.
    private lateinit var printForms: List<PrintForm>
    // Named inputs for the formula ("cost", "days", "guests", "breakfast", "lunch", "dinner").
    // SET_VARIABLES replaces the whole list with the caller's list object, and UPD_VARIABLE edits
    // that same object.
    private var variables = mutableListOf<Calc.Variable>()
    // Booking being edited. While it is null, observable ignores every element event and most
    // commands skip their booking work.
    var bookingState = MutableStateFlow<BookingState?>(null)

    val rentObjectsSpinnerState = SpinnerState(MutableStateFlow(null), MutableStateFlow(null))
    val rensaLiaSpinnerState = SpinnerState(MutableStateFlow(null), MutableStateFlow(null))
    val formulasSpinnerState = SpinnerState(MutableStateFlow(null), MutableStateFlow(null))

    val formulaSelectBoxState = FormulasSelectBox.FormulaSelectBoxState(MutableStateFlow(null), MutableStateFlow(false))


    // One slot per photo position 1 to 3, filled by NEW_BOOKING_PHOTO_DOC according to the file's
    // pos.
    val docImage1 = MutableStateFlow<PhotoDocFile?>(null)
    val docImage2 = MutableStateFlow<PhotoDocFile?>(null)
    val docImage3 = MutableStateFlow<PhotoDocFile?>(null)

    private val bookingTimeRepository = BookingTimeRepository.getInstance()

    // Receipt language passed to the image, PDF and print-form builders. It stays "en" until
    // SET_COUNTRY_TO_RECEIPT changes it.
    private var selectedCountryLang = "en"


    private val countriesDateFormat = CountriesDateFormat()

    // Writes each element event into the current booking, then refreshes whatever depends on it.
    // Date edits recount days, and room, guest and day changes feed the calculator.
    override val observable: (Enum<*>, Any) -> Unit = observable@{ elementID, data ->
        val c = bookingState.value ?: return@observable

        when(elementID) {

            // The start and end days are day numbers. Each edit recounts the days and re-runs the
            // date check, so the day count never lags behind the dates.
            BookingEventID.PERIOD_DATE_START -> {
                c.dateDaysStart = (data as Number).toInt()
                updateNumberOfDays(c)
            }
            BookingEventID.PERIOD_DATE_END -> {
                c.dateDaysEnd = (data as Number).toInt()
                updateNumberOfDays(c)
            }


            // Stores the room id and sends its cost as the "cost" variable, which triggers a
            // recalculation. Unlike the toModel branch of the same name, this branch does not
            // touch rentObjectsProvider's selection.
            BookingEventID.SET_RENTED_ROOM -> {
                val item = data as RentedObject
                c.idRoom = item.id
                toModel(
                    EventBus.Event(
                        eventID = BookingEventID.UPD_VARIABLE,
                        data = Calc.Variable("cost", desc = "", value = item.cost.toDouble()),
                    )
                )
            }

            BookingEventID.PREPAYMENT -> {
                c.prepayment = data.asInt()
            }

            BookingEventID.PAYMENT -> c.payment = data.asInt()
            BookingEventID.TIME_PERIOD_CHECK_IN -> c.timeCheckIn = data as Int
            BookingEventID.TIME_PERIOD_CHECK_OUT -> c.timeCheckOut = data as Int
            BookingEventID.BOOKING_SOURCE -> c.idRensaLia = (data as RensaLia).id
            BookingEventID.GUESTS_COUNT -> setGuests(c, data as Int)
            ElementId.SWITCH_STATUS_BOOKING -> c.status = data as Int
            BookingEventID.COMMENT_MESSAGE -> c.message = data as String
            BookingEventID.DATE_PERIOD -> throw NotImplementedError()

            // A calendar range sets both ends before the single recount, so the check never sees a
            // half-updated period.
            BookingEventID.DATE_PERIOD_CALENDAR -> {
                val period = data as DaysPeriodForReport
                c.dateDaysStart = period.startDay
                c.dateDaysEnd = period.endDay
                updateNumberOfDays(c)
            }
            // Editing the day count moves the end date and keeps the start. For example, start 100
            // with 5 days gives end 105, and the "days" variable becomes 5.0.
            ElementId.AMOUNT_OF_DAYS -> {
                val number = data as Number
                updateDatesFromNumberOfDays(c, number.toInt())
                setDays(number.toInt())
            }
            // Extends the stay from the current end date. For example, WEEK adds 7 days.
            BookingEventID.PROLONGATION -> {
                updateDatesFromProlongation(c, data as ProlongationBox.Period)
            }

            // The element's colour arrives as an Int and is stored as is. A separate unselect
            // event clears it to null.
            InboundAction.COLOR_PICKER_VALUE -> {
                c.color = data as Int
            }

            InboundAction.COLOR_PICKER_UNSELECTED -> {
                c.color = null
            }

            // A ContactField event carries both its kind and its value. Full name and phone map
            // onto the booking, and types not listed fall into else and are ignored.
            BookingEventID.CLIENT_CONTACT -> {
                when ((data as ContactField).type) {
                    ContactField.FieldType.FULL_NAME -> c.clientFullName = data.value
                    ContactField.FieldType.PHONE -> c.clientContacts = data.value
                    ContactField.FieldType.EMAIL -> throw NotImplementedError()
                    else -> {}
                }
            }
            BookingEventID.CLIENT_CONTACT_FULLNAME -> c.clientFullName = data as String
            BookingEventID.CLIENT_CONTACT_PHONE -> c.clientContacts = data as String

            BookingEventID.NUTRITION -> setNutrition(c, data as CalendarOptions)
        }
    }

    override fun initElement(nameElement: ElementName, element: ViewElement ) {}

    // Pushes the whole booking to the screen. It fills the rent-object spinner, sends the selected
    // object's cost, sends every field to its element, sets the top-bar colour and clears shown
    // photos. It then re-selects the booking source and re-sends the guest and meal variables.
    // Each variable update reruns the formula, so one refresh triggers several calculations.
    private fun updateFullBooking(c: BookingState) {

        val items = c.rentObjectsProvider.rentObjects.map { it.toSpinnerItem() }

        rentObjectsSpinnerState.items.value = items

        val selectedRentedObject = c.rentObjectsProvider.selection.current

        // With no current rent object, the spinner's previous selection and the "cost" variable
        // are both left unchanged.
        if (selectedRentedObject != null) {
            rentObjectsSpinnerState.selected.value = selectedRentedObject.toSpinnerItem()

            toModel(EventBus.Event(
                eventID = BookingEventID.UPD_VARIABLE,
                data = Calc.Variable("cost", desc = "", value = selectedRentedObject.cost.toDouble()),
            ))

        }

        // The agent is shown only for an id above 0. An id of 0 shows no agent, yet
        // RUN_CALCULATIONS treats it as saved because only -1 counts as unsaved.
        if (c.id > 0) {

            updateData(
                dataId = ElementId.AGENT,
                data = DataLists.getAgentById(c.idAgent)?.name
            )
        }

        updateData(BookingEventID.PERIOD_DATE_START, c.dateDaysStart)
        updateData(BookingEventID.PERIOD_DATE_END, c.dateDaysEnd)

        updateData(BookingEventID.CLIENT_CONTACT, c)
        updateData(BookingEventID.CLIENT_CONTACT_FULLNAME, c.clientFullName ?: "")
        updateData(BookingEventID.CLIENT_CONTACT_PHONE, c.clientContacts ?: "")

        updateData(BookingEventID.TIME_PERIOD_CHECK_IN, c.timeCheckIn)
        updateData(BookingEventID.TIME_PERIOD_CHECK_OUT, c.timeCheckOut)

        updateData(BookingEventID.GUESTS_COUNT, c.guestsCount)

        updateData(BookingEventID.PAYMENT, c.payment)

        updateData(BookingEventID.PREPAYMENT, c.prepayment)

        // A null colour, or one that Color3.fromValue cannot map, falls back to unselectedColor.
        val color = if (c.color != null) Color3.fromValue(c.color!!) ?: unselectedColor else unselectedColor

        sendEventToListeners(BookingEventID.SET_TOPBAR_COLOR, color.toTopbarColor())

        sendEventToListeners(BookingEventID.CLEAR_BOOKING_PHOTOS, Any())


        updateData(InboundAction.COLOR_PICKER_VALUE, c.color)

        updateData(ElementId.SWITCH_STATUS_BOOKING, c.status)

        updateData(BookingEventID.COMMENT_MESSAGE, c.message ?: "")

        updateNumberOfDays(c)

        updateData(BookingEventID.NUTRITION, c.nutritionState)

        selectBookingSource(c)

        setProperties(ElementId.SPINNER_FORMULAS, ElementUpdate.TextValue("beta"))

        setGuests(c, c.guestsCount)

        setBreakfast(c.nutritionState?.breakfast == 1)
        setLunch(c.nutritionState?.lunch == 1)
        setDinner(c.nutritionState?.dinner == 1)
    }

    // Whichever comes last, the booking or the source list, selects the booking's source. The
    // selection becomes null when no source matches the booking's rensaLiaId.
    private fun selectBookingSource(c: BookingState) {
        rensaLiaSpinnerState.selected.value =
            rensaLiaSpinnerState.items.value?.firstOrNull {
                (it.data as RensaLia).id == c.idRensaLia
            }
    }

    // Works out how many days to add to the end date, then recounts, sends the new end and re-runs
    // the date check.
    private fun updateDatesFromProlongation(c: BookingState, d: ProlongationBox.Period) {

        // DAY keeps the default of 1.
        var days = 1

        when (d) {
            ProlongationBox.Period.DAY -> {}
            ProlongationBox.Period.WEEK -> days = 7
            // The month length is measured from the current end date in UTC. Calendar.add clamps
            // the day of the month, so an end on the 31st before a 30-day month lands on the 30th,
            // which adds 30 days.
            ProlongationBox.Period.MONTH -> {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.timeInMillis = c.dateDaysEnd * TimeUtils.MILLIS_PER_DAY
                calendar.add(Calendar.MONTH, 1)

                days = (calendar.timeInMillis / TimeUtils.MILLIS_PER_DAY).toInt() - c.dateDaysEnd
            }
        }

        c.dateDaysEnd += days


        // The count is not clamped. If the new end is still before the start, it is negative, and
        // the check below flags the calendar.
        val numberOfDays = c.dateDaysEnd - c.dateDaysStart

        updateData(ElementId.AMOUNT_OF_DAYS, numberOfDays)

        setDays(numberOfDays)

        updateData(BookingEventID.PERIOD_DATE_END, c.dateDaysEnd)

        // An end before the start shows "Check dates!" and a reddish tint. Otherwise the error is
        // removed and the normal tint is restored. An equal start and end is valid and counts 0
        // days.
        if (c.dateDaysEnd < c.dateDaysStart) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#A0EE5555")))
        } else {
            delProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue::class.java)
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3")))
        }

    }

    // Recounts the days from the stored dates, flags the calendar when start is after end, and
    // then sends the count to the calculator.
    private fun updateNumberOfDays(c: BookingState) {
        // For example, start 100 and end 103 give 3. A start of 105 and end of 103 give -2, which
        // is still sent as is.
        val numberOfDays = c.dateDaysEnd - c.dateDaysStart

        updateData(ElementId.AMOUNT_OF_DAYS, numberOfDays)

        if (c.dateDaysStart > c.dateDaysEnd) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#A0EE5555")))
        } else {
            delProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue::class.java)
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3")))
        }

        setDays(numberOfDays)
    }

    // Moves the end date to match a typed day count. A negative count places the end before the
    // start, which the check below flags.
    private fun updateDatesFromNumberOfDays(c: BookingState, amountOfDays: Int) {

        c.dateDaysEnd = c.dateDaysStart + amountOfDays

        updateData(BookingEventID.PERIOD_DATE_START, c.dateDaysStart)
        updateData(BookingEventID.PERIOD_DATE_END, c.dateDaysEnd)

        if (c.dateDaysEnd < c.dateDaysStart) {
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue("Check dates!"))
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#A0EE5555")))
        } else {
            delProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.ErrorValue::class.java)
            setProperties(ElementId.DATE_PERIOD_CALENDAR, ElementUpdate.IntValue(Color.parseColor("#FFC6D6C3")))
        }
    }

    // Tints every element at once, with the lighter shade for the selected state.
    fun setColorToElements(isSelected: Boolean) {

        val newColor = if (isSelected) "#FFC6D6C3" else "#FFD6D6D3"

        setPropertiesToAll(ElementUpdate.IntValue(Color.parseColor(newColor)))
    }

    override fun toModel(viewMediatorEvent: EventBus.Event) {
        when (viewMediatorEvent.eventID as BookingEventID) {

            // Asks the view model for photos 1 to n. A count of 0 or less requests nothing.
            BookingEventID.LOAD_BOOKING_PHOTOS_DOC -> {

                bookingState.value?.let { c ->
                    val numberOfPhotos = viewMediatorEvent.data as Int
                    for (i in 1..numberOfPhotos) {
                        viewModel.getImageFile(c.id, i)
                    }
                }
            }

            BookingEventID.NEW_BOOKING_PHOTO_DOC -> {
                val imageFile = viewMediatorEvent.data as PhotoDocFile

                // Only positions 1 to 3 have a slot. Any other pos throws before any state
                // changes.
                val mDoc = when(imageFile.pos) {
                    1 -> docImage1
                    2 -> docImage2
                    3 -> docImage3
                    else -> throw Exception("photo number exceeded")
                }

                mDoc.value = imageFile

                sendEventToListeners(BookingEventID.SHOW_BOOKING_PHOTO_DOC, imageFile)
            }

            BookingEventID.SET_BOOKING_PHOTO_DOC -> {
                val fotoDoc = viewMediatorEvent.data as PhotoDocFile

                // Unlike a newly loaded photo, this one is only shown and is not stored in a
                // docImage slot.
                sendEventToListeners(BookingEventID.SHOW_BOOKING_PHOTO_DOC, fotoDoc, false)
            }

            BookingEventID.SET_BOOKING_SOURCE -> {

                val rensaLia = viewMediatorEvent.data as SpinnerItem

                val c = bookingState.value ?: return

                c.idRensaLia = (rensaLia.data as RensaLia).id
            }

            // Sources can arrive before or after the booking, so each list update re-runs the
            // selection. Without a booking it stops after filling the items.
            BookingEventID.UPDATE_BOOKING_SOURCES -> {

                val bookingSources = viewMediatorEvent.data as ArrayList<RensaLia>

                rensaLiaSpinnerState.items.value = bookingSources.map { it.toRensaLiaSpinnerItem() }

                selectBookingSource(bookingState.value ?: return)
            }

            BookingEventID.CALL_TO_PHONE -> {
                val phoneNumber = viewMediatorEvent.data as String
                viewModel.call(phoneNumber)
            }

            BookingEventID.WRITE_TO_WHATSAPP -> {
                val msg = viewMediatorEvent.data as WhatsappMessage

                viewModel.openWhatsappDialog(msg.phoneNumber, msg.text)
            }

            // The state is stored first because updateFullBooking and later element events read
            // it. Navigation is requested only after the screen has been filled.
            BookingEventID.SET_BOOKING_STATE_AND_OPEN_FULL_BOOKING -> {
                bookingState.value = viewMediatorEvent.data as BookingState

                val c = bookingState.value ?: return

                updateFullBooking(c)

                sendEventToListeners(BookingEventID.NAVIGATE_TO_FULL_BOOKING, Any())
            }

            // Keeps three things in step: the provider's selection (used for receipts and the next
            // refresh), the booking's room id, and the "cost" variable.
            BookingEventID.SET_RENTED_ROOM -> {

                val roomItemSpinner = viewMediatorEvent.data as SpinnerItem

                bookingState.value?.rentObjectsProvider?.selection?.select(roomItemSpinner.data as RentedObject)

                bookingState.value?.idRoom = (roomItemSpinner.data as RentedObject).id

                toModel(EventBus.Event(
                    eventID = BookingEventID.UPD_VARIABLE,
                    data = Calc.Variable("cost", desc = "", value = (roomItemSpinner.data as RentedObject).cost.toDouble()),
                ))
            }

            BookingEventID.COLOR_PICKER_VALUE -> {

                val color = viewMediatorEvent.data as Color3

                bookingState.value?.color = color.toColorInt()

                sendEventToListeners(BookingEventID.SET_TOPBAR_COLOR, color.toTopbarColor())
            }

            BookingEventID.COLOR_PICKER_UNSELECTED -> {
                bookingState.value?.color = null

                sendEventToListeners(BookingEventID.SET_TOPBAR_COLOR, unselectedColor.toTopbarColor())
            }

            // A newly chosen formula is evaluated at once with the current variables.
            BookingEventID.ON_SELECTED_FORMULA -> {
                val spinnerItem = viewMediatorEvent.data as SpinnerItem

                origFormula = spinnerItem.data as Formula

                toModel(EventBus.Event(
                    eventID = BookingEventID.RUN_CALCULATIONS,
                    data = {}
                ))
            }

            // The first formula becomes the default. An empty list leaves the spinner without a
            // selection and keeps the previous origFormula.
            BookingEventID.UPDATE_LIST_FORMULAS -> {

                val listFormulas = viewMediatorEvent.data as List<Formula>

                formulasSpinnerState.items.value = listFormulas.map { SpinnerItem(it.name, it) }

                val defFormula = listFormulas.getOrNull(0) ?: return

                formulasSpinnerState.selected.value = SpinnerItem(defFormula.name, defFormula)

                origFormula = defFormula
            }

            BookingEventID.SET_VARIABLES -> {
                variables = viewMediatorEvent.data as MutableList<Calc.Variable>
            }

            // Removes v and appends it, so the list ends with this value. Whether an older
            // variable of the same name is dropped depends on Calc.Variable's equality. Every
            // update then reruns the formula.
            BookingEventID.UPD_VARIABLE -> {
                val v = viewMediatorEvent.data as Calc.Variable

                variables.remove(v)

                variables.add(v)

                toModel(EventBus.Event(
                    eventID = BookingEventID.RUN_CALCULATIONS,
                    data = ""
                ))

            }

            // Accepts the calculated total as the payment, sends it to the payment element and
            // hides the prompt that offers the change.
            BookingEventID.ON_CHANGE_PAYMENT_VALUE -> {

                bookingState.value?.let {
                    setPayment(it, it.totalCost)
                }

                formulaSelectBoxState.isChangePaymentValue.value = false
            }

            // Select PrintForm
            BookingEventID.SET_PRINT_FORM_ITEM -> {
                val printFormItem = viewMediatorEvent.data as PrintFormItemUiState
                printForm = printForms.first {
                    it.id == printFormItem.id
                }
            }

            BookingEventID.ON_SHOW_PRINT_FORM -> {
                showPrintForm((viewMediatorEvent.data as PrintFormStamp).stamp)
            }

            // Display names come from a string resource when the form names one, and from the
            // form's own name otherwise.
            BookingEventID.INIT_PRINT_FORMS_ITEMS -> {
                printForms = viewMediatorEvent.data as List<PrintForm>

                val items = printForms.map { printForm ->
                    val name = printForm.nameOfRes?.let { StringResourcesProvider.getStringByName(it) } ?: printForm.name
                    PrintFormItemUiState(id = printForm.id, name = name, desc = printForm.description)
                }

                sendEventToListeners(BookingEventID.SET_PRINT_FORMS_ITEMS, ArrayList(items))
            }


            // Stops with a message when cost is 0.0, when no formula is selected or when the
            // calculator returns null. A missing "cost" variable gives null, which passes the
            // first check.
            BookingEventID.RUN_CALCULATIONS -> {


                val cost = variables.firstOrNull { it.name == "cost" }?.value

                if (cost == 0.0) {
                    formulaSelectBoxState.calculationMessageResult.value =
                        FormulasSelectBox.CalculationMessage(StringResourcesProvider.getStringByName("set_object_cost"), Color.Red)
                    return
                }


                val formula = origFormula ?: run {
                    formulaSelectBoxState.calculationMessageResult.value =
                        FormulasSelectBox.CalculationMessage("Not found formula", Color.Red)
                    return
                }


                val result =
                    calcService.calculate(formula.expression, variables)


                if (result == null) {
                    formulaSelectBoxState.calculationMessageResult.value =
                        FormulasSelectBox.CalculationMessage("Calculation error", Color.Red)
                    return
                }


                // For example, a result of 1500.7 is shown as "=1500.7" and stored as 1500,
                // because toInt truncates.
                val resultDouble = result.toDouble()


                formulaSelectBoxState.calculationMessageResult.value =
                    FormulasSelectBox.CalculationMessage("=$resultDouble", Color.Gray)


                val c = bookingState.value

                if (c != null) {

                    // An unsaved booking (id -1) gets the result straight into its payment field.
                    // A saved one stores it as totalCost and shows the change prompt only when the
                    // payment differs.
                    if (c.id == -1) {
                        updateData(BookingEventID.PAYMENT, resultDouble.toInt())
                    } else {
                        c.totalCost = resultDouble.toInt()

                        formulaSelectBoxState.isChangePaymentValue.value = c.payment != c.totalCost
                    }

                } else {
                    formulaSelectBoxState.calculationMessageResult.value =
                        FormulasSelectBox.CalculationMessage("Calculation error", Color.Red)
                    return
                }

            }

            BookingEventID.DEL_BOOKING -> {
                viewModel.delBooking()
            }

            BookingEventID.CREATE_AND_SHOW_IMAGE_RECEIPT -> {
                val imageDocument = viewModel.createImageDocument.create(viewMediatorEvent.data as PrintForm, selectedCountryLang)
                sendEventToListeners(BookingEventID.SHOW_IMAGE_RECEIPT, imageDocument)
            }

            BookingEventID.CREATE_AND_SHOW_PDF_RECEIPT -> {
                val pdfDocument = viewModel.createPdfDocument.create(viewMediatorEvent.data as PrintForm, selectedCountryLang)
                sendEventToListeners(BookingEventID.SHOW_PDF_RECEIPT, pdfDocument)
            }

            // Only the language code is kept and passed to the receipt-language use case. Later
            // receipts are built in it.
            BookingEventID.SET_COUNTRY_TO_RECEIPT -> {
                val lang = viewMediatorEvent.data.asString()

                val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale(lang))
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val dateFormat = countriesDateFormat.lookup(lang)
                    ?: DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

                selectedCountryLang = lang

                viewModel.setReceiptLanguageUseCase.execute(lang)
            }

            else -> {}
        }
    }

    // Builds receipt data from the booking and hands it, with the selected form's elements and
    // language, to printFormBinding. The form is then sent to listeners to show. An unsaved
    // booking first asks to save.
    private fun showPrintForm(withStatusPaid: Boolean) {

        val c = bookingState.value ?: return

        // An unsaved booking has to be saved before its receipt can be shown
        if (c.id == -1) {

            sendEventToListeners(
                BookingEventID.SHOW_YES_NO_DIALOG,
                SchemeYesNoDialog(
                    title = StringResourcesProvider.get(R.string.save_changes),
                    message = StringResourcesProvider.get(R.string.save_and_open_receipt),
                ) { res ->
                    when(res) {
                        // After a successful save the method calls itself again with the same paid
                        // flag, so the receipt is built from the saved booking.
                        SchemeYesNoDialog.Result.YES -> viewModel.saveBooking(false) {
                            showPrintForm(withStatusPaid)
                        }
                        else -> {}
                    }
                },
                false
            )

        } else {
            val startDate = Date(CalendarDate.daysToMillis(c.dateDaysStart))

            val endDate = Date(CalendarDate.daysToMillis(c.dateDaysEnd))

            val rentedObject = c.rentObjectsProvider.selection.current

            val currDateTime = Calendar.getInstance().time

            // Check-in and check-out are indices into the repository's time list, so an index
            // outside that list throws. Missing name, object title, address and contacts print as
            // "--".
            val receipt = ReceiptData(
                currDateTime,
                c.id.toString(),
                c.id,
                startDate,
                endDate,
                bookingTimeRepository.getTimes()[c.timeCheckIn],
                bookingTimeRepository.getTimes()[c.timeCheckOut],
                c.clientFullName ?: "--",
                c.guestsCount,
                rentedObject?.title ?: "--",
                rentedObject?.address ?: "--",
                c.clientContacts ?: "--",
                c.prepayment.toString(),
                c.payment.toString(),
                if (withStatusPaid) ReceiptData.ReceiptStatus.PAID else ReceiptData.ReceiptStatus.BOOKED
            )

            printForm?.run {
                printFormBinding.deliver(receipt, elements, selectedCountryLang)
                sendEventToListeners(BookingEventID.SHOW_PRINT_FORM_NEW, this)
            }

        }
    }

    // Re-sends the whole booking to the screen. It does nothing until a booking has been set.
    fun updateUI() {
        if (bookingState.value != null) {
            updateFullBooking(bookingState.value!!)
        }
    }

    // Each meal flag becomes 1.0 or 0.0 for the formula and goes through UPD_VARIABLE, which
    // reruns the calculation.
    override fun setBreakfast(valueChecked: Boolean) {
        toModel(EventBus.Event(
            eventID = BookingEventID.UPD_VARIABLE,
            data = Calc.Variable("breakfast", desc = "", value = if (valueChecked) 1.0 else 0.0),
        ))
    }

    override fun setDinner(valueChecked: Boolean) {
        toModel(EventBus.Event(
            eventID = BookingEventID.UPD_VARIABLE,
            data = Calc.Variable("dinner", desc = "", value = if (valueChecked) 1.0 else 0.0),
        ))
    }

    override fun setLunch(valueChecked: Boolean) {
        toModel(EventBus.Event(
            eventID = BookingEventID.UPD_VARIABLE,
            data = Calc.Variable("lunch", desc = "", value = if (valueChecked) 1.0 else 0.0),
        ))
    }

    // The day count is sent as is, including 0 or a negative count from reversed dates.
    override fun setDays(days: Int) {
        toModel(EventBus.Event(
            eventID = BookingEventID.UPD_VARIABLE,
            data = Calc.Variable("days", desc = "", value = days.toDouble()),
        ))
    }

    // Stores the count on the booking first, then sends it as the "guests" variable.
    override fun setGuests(c: BookingState, countGuests: Int) {

        c.guestsCount = countGuests

        toModel(EventBus.Event(
            BookingEventID.UPD_VARIABLE,
            Calc.Variable("guests", "", value = countGuests.toDouble()),
        ))

    }

    // Changes existing meal variables in place rather than through UPD_VARIABLE, then recalculates
    // once instead of three times. A meal variable not yet in the list is not added.
    override fun setNutrition(c: BookingState, value: CalendarOptions) {
        variables.firstOrNull { it.name == "breakfast" }?.let { it.value = if (value.breakfast == 1) 1.0 else 0.0 }
        variables.firstOrNull { it.name == "lunch" }?.let { it.value = if (value.lunch == 1) 1.0 else 0.0 }
        variables.firstOrNull { it.name == "dinner" }?.let { it.value = if (value.dinner == 1) 1.0 else 0.0 }
        c.nutritionState = value
        toModel(EventBus.Event(
            eventID = BookingEventID.RUN_CALCULATIONS,
            data = {},
        ))
    }

    // Used when the calculated total is accepted. It stores the payment and sends it to the
    // payment element.
    override fun setPayment(c: BookingState, cost: Int) {
        c.payment = cost
        updateData(BookingEventID.PAYMENT, c.payment)
    }

}
