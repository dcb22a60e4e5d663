/*
 * Builds the element registry for the full booking edit screen, one form element per booking
 * field, and wires each element to the event bus so that user actions go to the model and model
 * events update the elements. The factory is invoked with a mediator that must be a
 * BookingFullMediator, whose spinner and select-box states feed the selector elements.
 * Subscriptions registered on that mediator route photo, colour, print-form and receipt events
 * back into the matching elements or preview dialogs. The photo gallery field is built once, when
 * the factory is constructed, so every registry this factory returns shares that one gallery.
 */
package biz.fenrerel.app.ui.screen.booking.full

import android.content.Context
import android.graphics.Bitmap
import app.calculation.mediator.EventBus
import app.element.Element2
import app.element.FieldType
import app.forms.ColorPickerAdapter
import app.forms.NamedResource
import app.form.ColorPickerElement
import app.form.ContactElement
import app.forms.ContactField
import app.form.HintTextElement
import app.form.MessageElement
import app.form.NumberSelector
import app.form.PaymentField
import app.form.PhotoGalleryField
import app.form.SwitchElement
import app.form.TimePeriodElement
import app.res2.ElementRegistry
import app.res2.ProviderStringResources
import app.spinner.RentObjectSelectBox
import app.strings.StringResourcesProvider
import app.ui.adapter.CountryAdapter
import app.ui.adapter.PrintFormAdapter
import biz.fenrerel.app.R
import biz.fenrerel.app.ui.screen._base.AndroidConsistPack
import biz.fenrerel.app.ui.screen._base.SchemeYesNoDialog
import biz.fenrerel.app.ui.screen.booking.AbstractElementsPackFactory
import biz.fenrerel.app.ui.screen.booking.PdfPreviewImage
import biz.fenrerel.domain.entity.files.PhotoDocFile
import biz.fenrerel.domain.entity.receipt.PdfDoc
import booking.source.view.RensaLiaSelectBox
import calculation.FormulasSelectBox
import calendarpicker.DateRangeField
import com.elmelin.printforms.entity.PrintForm
import app.image.BitmapHolder
import app.image.ImagePreviewDialog
import nutrition.NutritionBox
import printform.PrintFormBox
import prolongation.ProlongationBox
import app.events.EventType
import ui.swipeselect.SwipeSelectPeriodBox

/**
 * Holds two preview dialogs: imageImgFormatDialog shows bitmap receipts and is also the gallery's
 * photo preview, while imagePdfFormatDialog shows PDF receipts. The constructor's baseMediator is
 * used only by the photo gallery's read callback; invoke takes its own mediator argument.
 */
class BookingFullEditElementsAndroidPackFactory(
    val context: Context,
    private val imageImgFormatDialog: ImagePreviewDialog,
    private val imagePdfFormatDialog: ImagePreviewDialog,
    private val calendarListener: DateRangeField.SchemeLoader,
    baseMediator: EventBus,
) : AbstractElementsPackFactory {

    /**
     * Subscriptions are added on every call, so invoking the factory twice on the same bus
     * registers each handler twice against the shared photo gallery.
     */
    override operator fun invoke(baseMediator: EventBus): ElementRegistry {
        // Throws ClassCastException if the bus is not a BookingFullMediator; the rent-object,
        // formula and source selectors all need its spinner states.
        val mediator = baseMediator as BookingFullMediator
        // The payload must be a PhotoDocFile; its pos picks the gallery slot that receives the
        // image bytes, and isNewUpdate is passed along with them.
        baseMediator.subscribeEvent(EventType.SHOW_BOOKING_PHOTO_DOC) { data: Any ->
            data as PhotoDocFile
            photoDocuments.setPictureBytes(data.pos, data.data, data.isNewUpdate)
        }
        // The payload is the gallery index to mark as selected; any non-Int payload throws.
        baseMediator.subscribeEvent(EventType.LOAD_BOOKING_PHOTO_DOC) { data: Any ->
            photoDocuments.markSelected(data as Int)
        }
        baseMediator.subscribeEvent(EventBus.Subscriber(EventType.CLEAR_BOOKING_PHOTOS) {
            // Passing false collapses the section (ConsistView's writeCallback); opening it again
            // loads the photos through the readCallback.
            photoDocuments.binding?.writeCallback?.invoke(false)
            // The pictures are cleared only after the section has been told to collapse.
            photoDocuments.clearPictures()
        })
        val consist = AndroidConsistPack(false)
        consist.add(
            RentObjectSelectBox(
                getString(R.string.rented_room),
                FieldType.RENTED_ROOM,
                EventType.SET_RENTED_ROOM,
                baseMediator,
                mediator.rentObjectsSpinnerState
            )
        )
        // The loader is set before the field is added, so the calendar already has it when the
        // registry hands the field out.
        val calendar = DateRangeField(
            getString(R.string.caledar),
            FieldType.DATE_PERIOD_CALENDAR,
            context = requireContext()
        )
        calendar.setSchemeLoader(calendarListener)
        consist.add(
            calendar
        )
        consist.add(
            SwipeSelectPeriodBox(
                getString(R.string.days_count),
                FieldType.AMOUNT_OF_DAYS,
                FieldType.AMOUNT_OF_DAYS,
            )
        )
        consist.add(
            ProlongationBox(
                getString(R.string.prolongation),
                FieldType.PROLONGATION,
                EventType.PROLONGATION
            )
        )
        consist.add(
            TimePeriodElement(
                getString(R.string.time_period),
                FieldType.TIME_PERIOD,
                28,
                24
            )
        )
        // Strings for this element come from StringResourcesProvider rather than from the
        // factory's context.
        consist.add(
            NutritionBox(
                getString(R.string.feeding),
                FieldType.NUTRITION,
                EventType.NUTRITION,
                object : ProviderStringResources {
                    // Adapts StringResourcesProvider to the ProviderStringResources interface the
                    // nutrition box expects.
                    override fun getString(resourceId: Int): String {
                        return StringResourcesProvider.get(resourceId)
                    }
                }

            )
        )
        consist.add(
            ContactElement(
                getString(R.string.client),
                FieldType.CONTACT_DETAILS,
                ContactField(getString(R.string.client), ContactField.FieldType.FULL_NAME, "", ""),
                ContactField(getString(R.string.phone), ContactField.FieldType.PHONE, "", ""),
                object : ContactElement.ContactCallback {
                    // The text shown in the contact field goes to the model unchanged as the
                    // number to call.
                    override fun call(text: String) {
                        baseMediator.toModel(
                            EventBus.Event(EventType.CALL_TO_PHONE, data = text)
                        )
                    }

                    // Pairs the phone number with the localized message template, so the model
                    // receives both in one WhatsappMessage payload.
                    override fun sendMessage(phoneNumber: String) {
                        baseMediator.toModel(
                            EventBus.Event(
                                EventType.WRITE_TO_WHATSAPP, data = WhatsappMessage(
                                    phoneNumber,
                                    getString(R.string.whatsapp_message_template)
                                )
                            )
                        )
                    }

                },
                EventType.CLIENT_CONTACT
            )
        )
        consist.add(
            PaymentField(
                getString(R.string.payment_payments),
                FieldType.EDIT_PAYMENT
            )
        )
        consist.add(
            FormulasSelectBox(
                getString(R.string.spinner_sample_formula),
                FieldType.SPINNER_FORMULAS,
                EventType.SET_SELECTED_FORMULA,
                baseMediator,
                mediator.formulaSelectBoxState,
                mediator.formulasSpinnerState
            )
        )
        consist.add(
            NumberSelector(
                getString(R.string.guests_count),
                FieldType.GUESTS_COUNT,
                0,
                0,
                20,
                EventType.GUESTS_COUNT
            )
        )
        consist.add(
            RensaLiaSelectBox(
                getString(R.string.rent_object_booking_source),
                FieldType.RENT_OBJECT_BOOKING_SOURCE,
                EventType.SET_BOOKING_SOURCE,
                baseMediator,
                mediator.rensaLiaSpinnerState
            )
        )
        photoDocuments.initPictures(context)
        consist.add(
            photoDocuments
        )
        // The colour list begins with an "unselect" entry, followed by five fixed RGB colours in
        // the order they are added.
        val colorPickerBox = ColorPickerElement(
            getString(R.string.color_sticker_in_calendar),
            FieldType.BOOKING_COLOR,
            ColorPickerAdapter.ColorListBuilder()
                .addUnselect()
                .addSingle(255, 89, 94)
                .addSingle(255, 202, 58)
                .addSingle(138, 201, 38)
                .addSingle(25, 130, 196)
                .addSingle(106, 76, 147)
                .build(),
            {
                // A picked colour sends its value to the model; the next lambda reports clearing
                // the colour as COLOR_PICKER_UNSELECTED with payload 0.
                baseMediator.toModel(EventType.COLOR_PICKER_VALUE, it)
            },
            { baseMediator.toModel(EventType.COLOR_PICKER_UNSELECTED, 0) },
            getString(R.string.not_selected)
        )
        // The model can move the picker's selection; the payload must be an Int position in the
        // picker's list.
        baseMediator.subscribeEvent(EventType.SET_TOPBAR_COLOR) { position: Any ->
            colorPickerBox.selectColorAt(position as Int)
        }
        consist.add(
            colorPickerBox
        )
        val switchElement = SwitchElement(
            getString(R.string.key_delivered),
            FieldType.SWITCH_STATUS_BOOKING,
            getString(R.string.title_switcher_confirmed_entry),
            2,
            getString(R.string.booked),
            1,
            1,
        )
        // Tapping the switch does not change state directly; it asks listeners to show a yes/no
        // dialog about deleting the booking.
        switchElement.setClickListener {
            baseMediator.sendEventToListeners(
                EventType.SHOW_YES_NO_DIALOG,
                SchemeYesNoDialog(
                    StringResourcesProvider.get(R.string.atention),
                    StringResourcesProvider.get(R.string.delete_booking)
                ) {
                    // Only a YES answer sends DEL_BOOKING; any other result closes the dialog
                    // without effect.
                    if (it == SchemeYesNoDialog.Result.YES) {
                        baseMediator.toModel(EventBus.Event(EventType.DEL_BOOKING, data = true))
                    }
                },
                false
            )
        }

        consist.add(
            switchElement
        )
        consist.add(
            MessageElement(
                getString(R.string.message),
                FieldType.MESSAGE,
                getString(R.string.write_to_client),
                true,
                EventType.COMMENT_MESSAGE
            )
        )
        val printFormAdapter = PrintFormAdapter(context)

        // Each language code is paired with its flag drawable for the print form's language
        // selector.
        val langs = listOf(
            NamedResource(
                "en",
                R.drawable.ic_lang_en
            ),
            NamedResource(
                "ru",
                R.drawable.ic_lang_ru
            ),
            NamedResource(
                "fr",
                R.drawable.ic_lang_fr
            ),
            NamedResource(
                "es",
                R.drawable.ic_lang_es
            ),
            NamedResource(
                "it",
                R.drawable.ic_lang_it
            )
        )
        val countryAdapter = CountryAdapter(context, langs)
        val printFormBox = PrintFormBox(
            getString(R.string.form_print),
            FieldType.FORM_RECEIPT,
            getString(R.string.exec_inner),
            printFormAdapter,
            countryAdapter,
            getString(R.string.not_selected),
            baseMediator
        )

        // The payload must be a PrintForm, which replaces the form shown in the print box.
        baseMediator.subscribeEvent(EventType.SHOW_PRINT_FORM_NEW){ it: Any ->
            printFormBox.setPrintForm(it as PrintForm)
        }
        // Bitmap receipts are wrapped in BitmapHolder for the image dialog; a non-Bitmap payload
        // throws.
        baseMediator.subscribeEvent(EventType.SHOW_IMAGE_RECEIPT){ it: Any ->
            imageImgFormatDialog.show(BitmapHolder((it as Bitmap)), null)
        }
        // The PDF's preview image is shown, with the PdfDoc itself kept alongside it in
        // PdfPreviewImage.
        baseMediator.subscribeEvent(EventType.SHOW_PDF_RECEIPT){ it: Any ->
            imagePdfFormatDialog.show(PdfPreviewImage((it as PdfDoc).preview, it), null)
        }
        consist.add(printFormBox)

        consist.add(
            HintTextElement.create(
                getString(R.string.operator),
                FieldType.AGENT,
                "",
                FieldType.AGENT,
                null
            )
        )
        // The pack is returned as the ElementRegistry required by AbstractElementsPackFactory.
        return consist
    }

    /**
     * Resolves strings through the factory's Android context; the property initializer below calls
     * it during construction, after context has been set.
     */
    private fun getString(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Created when the factory is constructed, so invoke can subscribe handlers to it and call
     * initPictures before adding it. readCallback asks the model to load the photos only when it
     * gets exactly true; false or null does nothing. The load event uses the constructor's
     * mediator, not the one passed to invoke.
     */
    private val photoDocuments: PhotoGalleryField =
        PhotoGalleryField(
            caption = getString(R.string.documents),
            elementID = FieldType.PHOTO_DOCS,
            previewImageDialog = imageImgFormatDialog,
            binding = Element2.Binding(
                false,
                readCallback = { isCallback ->
                    if (isCallback == true) {
                        baseMediator.toModel(
                            EventBus.Event(EventType.LOAD_BOOKING_PHOTOS_DOC, 3)
                        )
                    }
                },
                writeCallback = null
            ),
            eventId = EventType.PHOTO_DOC,
            rensaLia = baseMediator
        )

    /**
     * Returns the stored context directly, with no lifecycle check.
     */
    private fun requireContext(): Context {
        return context
    }

}
