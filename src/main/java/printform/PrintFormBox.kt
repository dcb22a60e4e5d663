/*
 * Receipt card wired to an EventBus in both directions. The model fills the form spinner and
 * proposes a language. The user's picks go back as SET_PRINT_FORM_ITEM and SET_COUNTRY_TO_RECEIPT.
 * The button sends ON_SHOW_PRINT_FORM with a PrintFormStamp taken from the paid box, and
 * setPrintForm then forwards the returned PrintForm.
 */
package printform

import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import app.calculation.mediator.EventBus
import app.element.ConsistMediator
import app.element.ViewElement
import app.events.EventType
import app.ui.adapter.CountryAdapter
import app.ui.adapter.PrintFormAdapter
import app.ui.adapter.PrintFormItemUiState
import biz.fenrerel.app.R
import com.elmelin.printforms.entity.PrintForm

/**
 * Receipt of the booking: pick a print form and a language, tick "paid" for the PAID stamp and
 * "PDF" for a PDF instead of an image, then press the button. The mediator answers with the filled
 * form (setPrintForm), which is then sent back to be rendered.
 */
class PrintFormBox(
    caption: String,
    elementID: Enum<*>,
    private val buttonText: String,
    private val printFormAdapter: PrintFormAdapter,
    private val countryAdapter: CountryAdapter,
    notSelectedText: String,
    private val mediator: EventBus
) : ViewElement(caption, elementID, R.layout.element_print_form_box, notSelectedText) {

    private var languageSpinner: Spinner? = null
    private var pdfCheck: CheckBox? = null
    /**
     * The language last agreed with the model, whether the model's event set it or the user picked
     * it. Comparing against it keeps a selection from being sent back when nothing has changed.
     */
    private var language: String? = null

    init {
        mediator.subscribeEvent(EventType.SET_PRINT_FORMS_ITEMS) { items: List<PrintFormItemUiState> ->
            printFormAdapter.setItems(items)
            printFormAdapter.notifyDataSetChanged()
        }
        // These subscriptions are made at construction and can fire before bindView. The language
        // is kept so that a later bind can still select it.
        mediator.subscribeEvent(EventType.INIT_COUNTRY_TO_RECEIPT) { lang: String ->
            language = lang
            // languageSpinner is null until bindView, so before then only language is stored.
            languageSpinner?.setSelection(countryAdapter.positionOfLanguage(lang))
        }
    }

    override val subscribers: List<ConsistMediator.EventSubscriber<*>> get() = emptyList()

    /** The filled form to render; PDF or image as the PDF box says. */
    fun setPrintForm(printForm: PrintForm) {
        // Before bindView, pdfCheck is null, which counts as unchecked and selects the image
        // receipt.
        val event = if (pdfCheck?.isChecked == true) EventType.CREATE_AND_SHOW_PDF_RECEIPT else EventType.CREATE_AND_SHOW_IMAGE_RECEIPT
        mediator.toModel(EventBus.Event(event, printForm))
    }

    override fun bindView(view: View) {
        val formSpinner = view.findViewById<Spinner>(R.id.spinner_print_form)
        formSpinner.adapter = printFormAdapter
        // A position that getItem cannot resolve to an item sends nothing.
        formSpinner.onItemSelectedListener = listener { position ->
            printFormAdapter.getItem(position)?.let { mediator.toModel(EventBus.Event(EventType.SET_PRINT_FORM_ITEM, it)) }
        }
        val langSpinner = view.findViewById<Spinner>(R.id.spinner_receipt_language)
        langSpinner.adapter = countryAdapter
        // The spinner may later report this restored selection to the listener, and the comparison
        // below then finds no change and sends nothing.
        language?.let { langSpinner.setSelection(countryAdapter.positionOfLanguage(it)) }
        langSpinner.onItemSelectedListener = listener { position ->
            val lang = countryAdapter.getItem(position)?.name ?: return@listener
            if (lang != language) {
                language = lang
                mediator.toModel(EventBus.Event(EventType.SET_COUNTRY_TO_RECEIPT, lang))
            }
        }
        languageSpinner = langSpinner
        val paidCheck = view.findViewById<CheckBox>(R.id.check_receipt_paid)
        pdfCheck = view.findViewById(R.id.check_receipt_pdf)
        val button = view.findViewById<Button>(R.id.button_show_print_form)
        button.text = buttonText
        // The paid box is read at click time, but the PDF box is read later in setPrintForm, so
        // toggling the PDF box in between changes the output format.
        button.setOnClickListener {
            mediator.toModel(EventBus.Event(EventType.ON_SHOW_PRINT_FORM, PrintFormStamp(paidCheck.isChecked)))
        }
    }

    /**
     * Turns a position callback into an OnItemSelectedListener and ignores a cleared selection.
     */
    private fun listener(onSelected: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
