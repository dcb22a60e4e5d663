/*
 * Fills the dependency fields of a BookingFullEditViewModel through Dagger's MembersInjector
 * contract. The constructor, or the create factory that forwards to it, keeps one javax.inject
 * Provider for each of twenty dependencies. injectMembers calls get() on each provider in a fixed
 * order and passes each result to a static inject method that writes one field of the given
 * instance. Besides the booking, file, messaging and receipt language dependencies, it also
 * supplies formula loading, image and PDF document creation, and print forms. These fields are
 * unset until injectMembers runs on the already constructed view model.
 */
package biz.fenrerel.app.ui.screen.booking.full;

import javax.inject.Provider;
import booking.facade.BookingUseCase;
import booking.facade.GetBookingByIdUseCase;
import booking.facade.GetBookingStateUseCase;
import booking.facade.GetDaysByRentObjectUseCase;
import booking.facade.GetRentObjectCalendarUseCase;
import app.files.GetBookingDocImageFileUseCase;
import app.files.SaveBookingDocImageFileUseCase;
import app.rensalia.data.RensaLiaListLoader;
import app.usecase.GetFormulaByLevel;
import app.usecase.LoadFormulas;
import dagger.MembersInjector;
import app.documents.CreateImageDocument;
import app.documents.CreatePdfDocument;
import app.messaging.OpenWhatsAppDialogUseCase;
import app.messaging.PhoneCallUseCase;
import app.messaging.SendImageMessageUseCase;
import app.messaging.SendMessageUseCase;
import app.printforms.GetPrintForms;
import app.settings.GetReceiptLanguageUseCase;
import app.settings.SetReceiptLanguageUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Holds no state beyond the final provider fields, so one injector can serve any number of view
 * model instances, asking every provider again for each one.
 */
public final class BookingFullEditViewModel_MembersInjector implements MembersInjector<BookingFullEditViewModel> {
    /**
     * Supplies the value written to instance.bookingUseCase. Every provider field is final and
     * assigned only in the constructor.
     */
    private final Provider<BookingUseCase> bookingUseCaseProvider;

    /**
     * Holds a GetDaysByRentObjectUseCase under a name about a booking list, because the name
     * mirrors the view model field getBookingListByRentObject rather than the type.
     */
    private final Provider<GetDaysByRentObjectUseCase> getBookingListByRentObjectProvider;

    private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

    private final Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider;

    private final Provider<GetBookingStateUseCase> getBookingStateByIdUseCaseProvider;

    /**
     * The type is GetRentObjectCalendarUseCase; the name follows the view model field
     * getNewBookingStateUseCase.
     */
    private final Provider<GetRentObjectCalendarUseCase> getNewBookingStateUseCaseProvider;

    private final Provider<SaveBookingDocImageFileUseCase> saveBookingDocImageFileUseCaseProvider;

    private final Provider<GetBookingDocImageFileUseCase> getBookingDocImageFileUseCaseProvider;

    private final Provider<PhoneCallUseCase> phoneCallUseCaseProvider;

    private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    private final Provider<SendImageMessageUseCase> sendImageMessageUseCaseProvider;

    private final Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider;

    /**
     * Holds a RensaLiaListLoader. The name mirrors the view model field, not the type.
     */
    private final Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider;

    private final Provider<GetReceiptLanguageUseCase> getReceiptLanguageUseCaseProvider;

    private final Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider;

    /**
     * Holds a GetFormulaByLevel while its name speaks of fetching a formula by id; the name
     * follows the view model field getCalculationFormulaById.
     */
    private final Provider<GetFormulaByLevel> getCalculationFormulaByIdProvider;

    /**
     * Holds a LoadFormulas for the view model field getCalculationFormulas.
     */
    private final Provider<LoadFormulas> getCalculationFormulasProvider;

    /**
     * Image and PDF document creation come from two separate providers and land in two separate
     * view model fields.
     */
    private final Provider<CreateImageDocument> createImageDocumentProvider;

    private final Provider<CreatePdfDocument> createPdfDocumentProvider;

    private final Provider<GetPrintForms> getPrintFormsProvider;

    public BookingFullEditViewModel_MembersInjector(
            Provider<BookingUseCase> bookingUseCaseProvider,
            Provider<GetDaysByRentObjectUseCase> getBookingListByRentObjectProvider,
            Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider,
            Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
            Provider<GetBookingStateUseCase> getBookingStateByIdUseCaseProvider,
            Provider<GetRentObjectCalendarUseCase> getNewBookingStateUseCaseProvider,
            Provider<SaveBookingDocImageFileUseCase> saveBookingDocImageFileUseCaseProvider,
            Provider<GetBookingDocImageFileUseCase> getBookingDocImageFileUseCaseProvider,
            Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
            Provider<SendMessageUseCase> sendMessageUseCaseProvider,
            Provider<SendImageMessageUseCase> sendImageMessageUseCaseProvider,
            Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider,
            Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider,
            Provider<GetReceiptLanguageUseCase> getReceiptLanguageUseCaseProvider,
            Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider,
            Provider<GetFormulaByLevel> getCalculationFormulaByIdProvider,
            Provider<LoadFormulas> getCalculationFormulasProvider,
            Provider<CreateImageDocument> createImageDocumentProvider,
            Provider<CreatePdfDocument> createPdfDocumentProvider,
            Provider<GetPrintForms> getPrintFormsProvider
    ) {
        // Stores each provider as given, with no null checks. A null provider fails only later,
        // with a NullPointerException at its get() call inside injectMembers.
        this.bookingUseCaseProvider = bookingUseCaseProvider;
        this.getBookingListByRentObjectProvider = getBookingListByRentObjectProvider;
        this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
        this.getBookingByIdUseCaseProvider = getBookingByIdUseCaseProvider;
        this.getBookingStateByIdUseCaseProvider = getBookingStateByIdUseCaseProvider;
        this.getNewBookingStateUseCaseProvider = getNewBookingStateUseCaseProvider;
        this.saveBookingDocImageFileUseCaseProvider = saveBookingDocImageFileUseCaseProvider;
        this.getBookingDocImageFileUseCaseProvider = getBookingDocImageFileUseCaseProvider;
        this.phoneCallUseCaseProvider = phoneCallUseCaseProvider;
        this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
        this.sendImageMessageUseCaseProvider = sendImageMessageUseCaseProvider;
        this.openWhatsAppDialogUseCaseProvider = openWhatsAppDialogUseCaseProvider;
        this.getRensaLiaListUseCaseProvider = getRensaLiaListUseCaseProvider;
        this.getReceiptLanguageUseCaseProvider = getReceiptLanguageUseCaseProvider;
        this.setReceiptLanguageUseCaseProvider = setReceiptLanguageUseCaseProvider;
        this.getCalculationFormulaByIdProvider = getCalculationFormulaByIdProvider;
        this.getCalculationFormulasProvider = getCalculationFormulasProvider;
        this.createImageDocumentProvider = createImageDocumentProvider;
        this.createPdfDocumentProvider = createPdfDocumentProvider;
        this.getPrintFormsProvider = getPrintFormsProvider;
    }

    /**
     * Forwards to the constructor and returns the MembersInjector interface type. All twenty
     * parameter types differ, so a mis-ordered argument is a compile error rather than a silently
     * swapped dependency.
     */
    public static MembersInjector<BookingFullEditViewModel> create(
            Provider<BookingUseCase> bookingUseCaseProvider,
            Provider<GetDaysByRentObjectUseCase> getBookingListByRentObjectProvider,
            Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider,
            Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
            Provider<GetBookingStateUseCase> getBookingStateByIdUseCaseProvider,
            Provider<GetRentObjectCalendarUseCase> getNewBookingStateUseCaseProvider,
            Provider<SaveBookingDocImageFileUseCase> saveBookingDocImageFileUseCaseProvider,
            Provider<GetBookingDocImageFileUseCase> getBookingDocImageFileUseCaseProvider,
            Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
            Provider<SendMessageUseCase> sendMessageUseCaseProvider,
            Provider<SendImageMessageUseCase> sendImageMessageUseCaseProvider,
            Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider,
            Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider,
            Provider<GetReceiptLanguageUseCase> getReceiptLanguageUseCaseProvider,
            Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider,
            Provider<GetFormulaByLevel> getCalculationFormulaByIdProvider,
            Provider<LoadFormulas> getCalculationFormulasProvider,
            Provider<CreateImageDocument> createImageDocumentProvider,
            Provider<CreatePdfDocument> createPdfDocumentProvider,
            Provider<GetPrintForms> getPrintFormsProvider
    ) {
        return new BookingFullEditViewModel_MembersInjector(
                bookingUseCaseProvider,
                getBookingListByRentObjectProvider,
                getRentObjectsCacheUseCaseProvider,
                getBookingByIdUseCaseProvider,
                getBookingStateByIdUseCaseProvider,
                getNewBookingStateUseCaseProvider,
                saveBookingDocImageFileUseCaseProvider,
                getBookingDocImageFileUseCaseProvider,
                phoneCallUseCaseProvider,
                sendMessageUseCaseProvider,
                sendImageMessageUseCaseProvider,
                openWhatsAppDialogUseCaseProvider,
                getRensaLiaListUseCaseProvider,
                getReceiptLanguageUseCaseProvider,
                setReceiptLanguageUseCaseProvider,
                getCalculationFormulaByIdProvider,
                getCalculationFormulasProvider,
                createImageDocumentProvider,
                createPdfDocumentProvider,
                getPrintFormsProvider
        );
    }

    /**
     * Calls get() once per provider for this instance. With an unscoped binding, the instance gets
     * its own objects; with a scoped binding, it may share them with other view models. If any
     * get() throws, the fields already written stay set and the later ones keep their previous
     * values.
     */
    @Override
    public void injectMembers(BookingFullEditViewModel instance) {
        // Each step obtains a value and assigns it. No step reads a field set by another, so the
        // sequence only fixes the order in which providers are asked.
        injectBookingUseCase(instance, bookingUseCaseProvider.get());
        injectGetBookingListByRentObject(instance, getBookingListByRentObjectProvider.get());
        injectGetRentObjectsCacheUseCase(instance, getRentObjectsCacheUseCaseProvider.get());
        injectGetBookingByIdUseCase(instance, getBookingByIdUseCaseProvider.get());
        injectGetBookingStateByIdUseCase(instance, getBookingStateByIdUseCaseProvider.get());
        injectGetNewBookingStateUseCase(instance, getNewBookingStateUseCaseProvider.get());
        injectSaveBookingDocImageFileUseCase(instance, saveBookingDocImageFileUseCaseProvider.get());
        injectGetBookingDocImageFileUseCase(instance, getBookingDocImageFileUseCaseProvider.get());
        injectPhoneCallUseCase(instance, phoneCallUseCaseProvider.get());
        injectSendMessageUseCase(instance, sendMessageUseCaseProvider.get());
        injectSendImageMessageUseCase(instance, sendImageMessageUseCaseProvider.get());
        injectOpenWhatsAppDialogUseCase(instance, openWhatsAppDialogUseCaseProvider.get());
        injectGetRensaLiaListUseCase(instance, getRensaLiaListUseCaseProvider.get());
        injectGetReceiptLanguageUseCase(instance, getReceiptLanguageUseCaseProvider.get());
        injectSetReceiptLanguageUseCase(instance, setReceiptLanguageUseCaseProvider.get());
        // These five dependencies, for formulas, document creation and print forms, come after the
        // fields shared with the fast edit injector.
        injectGetCalculationFormulaById(instance, getCalculationFormulaByIdProvider.get());
        injectGetCalculationFormulas(instance, getCalculationFormulasProvider.get());
        injectCreateImageDocument(instance, createImageDocumentProvider.get());
        injectCreatePdfDocument(instance, createPdfDocumentProvider.get());
        injectGetPrintForms(instance, getPrintFormsProvider.get());
    }

    /**
     * Writes the field directly, so the view model field must be non-final and reachable from this
     * package. As a static method, it can set one dependency without an injector; it replaces any
     * earlier value and does not check for null.
     */
    public static void injectBookingUseCase(BookingFullEditViewModel instance,
            BookingUseCase bookingUseCase) {
        instance.bookingUseCase = bookingUseCase;
    }

    /**
     * Takes a GetDaysByRentObjectUseCase for the field named getBookingListByRentObject, so
     * callers must pass that type despite the field's name.
     */
    public static void injectGetBookingListByRentObject(BookingFullEditViewModel instance,
            GetDaysByRentObjectUseCase getBookingListByRentObject) {
        instance.getBookingListByRentObject = getBookingListByRentObject;
    }

    public static void injectGetRentObjectsCacheUseCase(BookingFullEditViewModel instance,
            GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
        instance.getRentObjectsCacheUseCase = getRentObjectsCacheUseCase;
    }

    public static void injectGetBookingByIdUseCase(BookingFullEditViewModel instance,
            GetBookingByIdUseCase getBookingByIdUseCase) {
        instance.getBookingByIdUseCase = getBookingByIdUseCase;
    }

    public static void injectGetBookingStateByIdUseCase(BookingFullEditViewModel instance,
            GetBookingStateUseCase getBookingStateByIdUseCase) {
        instance.getBookingStateByIdUseCase = getBookingStateByIdUseCase;
    }

    /**
     * Expects a GetRentObjectCalendarUseCase, whatever the new booking state naming suggests.
     */
    public static void injectGetNewBookingStateUseCase(BookingFullEditViewModel instance,
            GetRentObjectCalendarUseCase getNewBookingStateUseCase) {
        instance.getNewBookingStateUseCase = getNewBookingStateUseCase;
    }

    /**
     * Saving and reading document images are separate objects from separate providers; they share
     * an instance only if their bindings do.
     */
    public static void injectSaveBookingDocImageFileUseCase(BookingFullEditViewModel instance,
            SaveBookingDocImageFileUseCase saveBookingDocImageFileUseCase) {
        instance.saveBookingDocImageFileUseCase = saveBookingDocImageFileUseCase;
    }

    public static void injectGetBookingDocImageFileUseCase(BookingFullEditViewModel instance,
            GetBookingDocImageFileUseCase getBookingDocImageFileUseCase) {
        instance.getBookingDocImageFileUseCase = getBookingDocImageFileUseCase;
    }

    /**
     * Each inject method sets exactly one field and returns nothing, so calling them alone or in
     * any order gives the same end state.
     */
    public static void injectPhoneCallUseCase(BookingFullEditViewModel instance,
            PhoneCallUseCase phoneCallUseCase) {
        instance.phoneCallUseCase = phoneCallUseCase;
    }

    public static void injectSendMessageUseCase(BookingFullEditViewModel instance,
            SendMessageUseCase sendMessageUseCase) {
        instance.sendMessageUseCase = sendMessageUseCase;
    }

    public static void injectSendImageMessageUseCase(BookingFullEditViewModel instance,
            SendImageMessageUseCase sendImageMessageUseCase) {
        instance.sendImageMessageUseCase = sendImageMessageUseCase;
    }

    public static void injectOpenWhatsAppDialogUseCase(BookingFullEditViewModel instance,
            OpenWhatsAppDialogUseCase openWhatsAppDialogUseCase) {
        instance.openWhatsAppDialogUseCase = openWhatsAppDialogUseCase;
    }

    /**
     * Takes a RensaLiaListLoader for the field named getRensaLiaListUseCase; the parameter type,
     * not the name, decides what must be passed.
     */
    public static void injectGetRensaLiaListUseCase(BookingFullEditViewModel instance,
            RensaLiaListLoader getRensaLiaListUseCase) {
        instance.getRensaLiaListUseCase = getRensaLiaListUseCase;
    }

    /**
     * The receipt language getter and setter arrive as two independent objects, each from its own
     * provider.
     */
    public static void injectGetReceiptLanguageUseCase(BookingFullEditViewModel instance,
            GetReceiptLanguageUseCase getReceiptLanguageUseCase) {
        instance.getReceiptLanguageUseCase = getReceiptLanguageUseCase;
    }

    public static void injectSetReceiptLanguageUseCase(BookingFullEditViewModel instance,
            SetReceiptLanguageUseCase setReceiptLanguageUseCase) {
        instance.setReceiptLanguageUseCase = setReceiptLanguageUseCase;
    }

    /**
     * The parameter is a GetFormulaByLevel, written to a field whose name refers to an id.
     */
    public static void injectGetCalculationFormulaById(BookingFullEditViewModel instance,
            GetFormulaByLevel getCalculationFormulaById) {
        instance.getCalculationFormulaById = getCalculationFormulaById;
    }

    /**
     * Writes a LoadFormulas into getCalculationFormulas, replacing any earlier value without a
     * null check.
     */
    public static void injectGetCalculationFormulas(BookingFullEditViewModel instance,
            LoadFormulas getCalculationFormulas) {
        instance.getCalculationFormulas = getCalculationFormulas;
    }

    /**
     * Image and PDF creation are injected separately, so the view model can hold a different
     * implementation for each.
     */
    public static void injectCreateImageDocument(BookingFullEditViewModel instance,
            CreateImageDocument createImageDocument) {
        instance.createImageDocument = createImageDocument;
    }

    public static void injectCreatePdfDocument(BookingFullEditViewModel instance,
            CreatePdfDocument createPdfDocument) {
        instance.createPdfDocument = createPdfDocument;
    }

    /**
     * This is the last field that injectMembers writes; after it, all twenty dependencies are set.
     */
    public static void injectGetPrintForms(BookingFullEditViewModel instance,
            GetPrintForms getPrintForms) {
        instance.getPrintForms = getPrintForms;
    }
}
