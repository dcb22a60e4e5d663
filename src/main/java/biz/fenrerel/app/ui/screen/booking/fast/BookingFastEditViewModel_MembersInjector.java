/*
 * Fills the dependency fields of a BookingFastEditViewModel through Dagger's MembersInjector
 * contract. The constructor, or the create factory that forwards to it, keeps one javax.inject
 * Provider for each of the fourteen dependencies. injectMembers then calls get() on every provider
 * in a fixed order and passes each result to a static inject method that writes one field of the
 * given instance. Injection works on an instance that already exists, so these fields are still
 * unset while the view model's own constructor runs. They are usable only after injectMembers
 * returns.
 */
package biz.fenrerel.app.ui.screen.booking.fast;

import javax.inject.Provider;
import booking.facade.BookingUseCase;
import booking.facade.GetBookingByIdUseCase;
import booking.facade.GetBookingStateUseCase;
import booking.facade.GetRentObjectCalendarUseCase;
import app.files.GetBookingDocImageFileUseCase;
import app.files.SaveBookingDocImageFileUseCase;
import app.rensalia.data.RensaLiaListLoader;
import dagger.MembersInjector;
import app.messaging.OpenWhatsAppDialogUseCase;
import app.messaging.PhoneCallUseCase;
import app.messaging.SendImageMessageUseCase;
import app.messaging.SendMessageUseCase;
import app.settings.GetReceiptLanguageUseCase;
import app.settings.SetReceiptLanguageUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Keeps no state beyond the final provider fields, so one injector can serve many view model
 * instances. Each injectMembers call asks every provider again.
 */
public final class BookingFastEditViewModel_MembersInjector implements MembersInjector<BookingFastEditViewModel> {
    /**
     * Supplies the value written to instance.bookingUseCase. Like every provider field here, it is
     * set once in the constructor and never replaced.
     */
    private final Provider<BookingUseCase> bookingUseCaseProvider;

    private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

    private final Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider;

    /**
     * The name says by-id while the type is GetBookingStateUseCase; the name follows the view
     * model field it fills, not the type.
     */
    private final Provider<GetBookingStateUseCase> getBookingStateByIdUseCaseProvider;

    /**
     * Holds a GetRentObjectCalendarUseCase under a name about new booking state, because it
     * mirrors the view model field getNewBookingStateUseCase.
     */
    private final Provider<GetRentObjectCalendarUseCase> getNewBookingStateUseCaseProvider;

    private final Provider<SaveBookingDocImageFileUseCase> saveBookingDocImageFileUseCaseProvider;

    private final Provider<GetBookingDocImageFileUseCase> getBookingDocImageFileUseCaseProvider;

    private final Provider<PhoneCallUseCase> phoneCallUseCaseProvider;

    private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

    private final Provider<SendImageMessageUseCase> sendImageMessageUseCaseProvider;

    private final Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider;

    /**
     * Holds a RensaLiaListLoader. The name mirrors the view model field
     * getRensaLiaListUseCase rather than the type.
     */
    private final Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider;

    private final Provider<GetReceiptLanguageUseCase> getReceiptLanguageUseCaseProvider;

    private final Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider;

    public BookingFastEditViewModel_MembersInjector(
            Provider<BookingUseCase> bookingUseCaseProvider,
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
            Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider
    ) {
        // Stores the providers exactly as given, with no null checks. A null provider only
        // surfaces as a NullPointerException when injectMembers calls get() on it.
        this.bookingUseCaseProvider = bookingUseCaseProvider;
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
    }

    /**
     * Returns the injector typed as the MembersInjector interface, so callers depend only on
     * injectMembers. Every parameter has a distinct type, so passing the providers in a wrong
     * order fails to compile instead of filling the wrong field.
     */
    public static MembersInjector<BookingFastEditViewModel> create(
            Provider<BookingUseCase> bookingUseCaseProvider,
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
            Provider<SetReceiptLanguageUseCase> setReceiptLanguageUseCaseProvider
    ) {
        return new BookingFastEditViewModel_MembersInjector(
                bookingUseCaseProvider,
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
                setReceiptLanguageUseCaseProvider
        );
    }

    /**
     * Resolves one value per provider on each call. With an unscoped binding, each view model gets
     * its own objects. With a scoped binding, several view models may share the same object. The
     * fields are written one after another, so if a get() throws, the fields before it stay set
     * and the later ones keep their previous values.
     */
    @Override
    public void injectMembers(BookingFastEditViewModel instance) {
        // Each line first obtains the value and then assigns it. No assignment reads another
        // field, so the order only decides the order in which the providers are asked.
        injectBookingUseCase(instance, bookingUseCaseProvider.get());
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
    }

    /**
     * Assigns the view model field directly, so that field must be non-final and visible from this
     * package. Being static, it can set this one dependency without building the whole injector;
     * it overwrites any earlier value and accepts null unchecked.
     */
    public static void injectBookingUseCase(BookingFastEditViewModel instance,
            BookingUseCase bookingUseCase) {
        instance.bookingUseCase = bookingUseCase;
    }

    public static void injectGetRentObjectsCacheUseCase(BookingFastEditViewModel instance,
            GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
        instance.getRentObjectsCacheUseCase = getRentObjectsCacheUseCase;
    }

    public static void injectGetBookingByIdUseCase(BookingFastEditViewModel instance,
            GetBookingByIdUseCase getBookingByIdUseCase) {
        instance.getBookingByIdUseCase = getBookingByIdUseCase;
    }

    public static void injectGetBookingStateByIdUseCase(BookingFastEditViewModel instance,
            GetBookingStateUseCase getBookingStateByIdUseCase) {
        instance.getBookingStateByIdUseCase = getBookingStateByIdUseCase;
    }

    /**
     * The parameter is a GetRentObjectCalendarUseCase even though the method and field names speak
     * of new booking state. Callers must pass the calendar use case.
     */
    public static void injectGetNewBookingStateUseCase(BookingFastEditViewModel instance,
            GetRentObjectCalendarUseCase getNewBookingStateUseCase) {
        instance.getNewBookingStateUseCase = getNewBookingStateUseCase;
    }

    /**
     * Saving and reading booking document images come from two separate providers. They share an
     * object only if their bindings make them do so.
     */
    public static void injectSaveBookingDocImageFileUseCase(BookingFastEditViewModel instance,
            SaveBookingDocImageFileUseCase saveBookingDocImageFileUseCase) {
        instance.saveBookingDocImageFileUseCase = saveBookingDocImageFileUseCase;
    }

    public static void injectGetBookingDocImageFileUseCase(BookingFastEditViewModel instance,
            GetBookingDocImageFileUseCase getBookingDocImageFileUseCase) {
        instance.getBookingDocImageFileUseCase = getBookingDocImageFileUseCase;
    }

    /**
     * Like every inject method here, this assigns exactly one field and returns nothing. Calling
     * it alone or in any order relative to the others gives the same end state.
     */
    public static void injectPhoneCallUseCase(BookingFastEditViewModel instance,
            PhoneCallUseCase phoneCallUseCase) {
        instance.phoneCallUseCase = phoneCallUseCase;
    }

    public static void injectSendMessageUseCase(BookingFastEditViewModel instance,
            SendMessageUseCase sendMessageUseCase) {
        instance.sendMessageUseCase = sendMessageUseCase;
    }

    public static void injectSendImageMessageUseCase(BookingFastEditViewModel instance,
            SendImageMessageUseCase sendImageMessageUseCase) {
        instance.sendImageMessageUseCase = sendImageMessageUseCase;
    }

    /**
     * Writes only the view model's openWhatsAppDialogUseCase field; nothing in the injector reads
     * it back.
     */
    public static void injectOpenWhatsAppDialogUseCase(BookingFastEditViewModel instance,
            OpenWhatsAppDialogUseCase openWhatsAppDialogUseCase) {
        instance.openWhatsAppDialogUseCase = openWhatsAppDialogUseCase;
    }

    /**
     * Takes a RensaLiaListLoader for the field named getRensaLiaListUseCase.
     */
    public static void injectGetRensaLiaListUseCase(BookingFastEditViewModel instance,
            RensaLiaListLoader getRensaLiaListUseCase) {
        instance.getRensaLiaListUseCase = getRensaLiaListUseCase;
    }

    /**
     * The receipt language getter and setter are injected as two independent objects, each from
     * its own provider.
     */
    public static void injectGetReceiptLanguageUseCase(BookingFastEditViewModel instance,
            GetReceiptLanguageUseCase getReceiptLanguageUseCase) {
        instance.getReceiptLanguageUseCase = getReceiptLanguageUseCase;
    }

    /**
     * This is the last field that injectMembers writes, so once it is set, all fourteen
     * dependencies are in place.
     */
    public static void injectSetReceiptLanguageUseCase(BookingFastEditViewModel instance,
            SetReceiptLanguageUseCase setReceiptLanguageUseCase) {
        instance.setReceiptLanguageUseCase = setReceiptLanguageUseCase;
    }
}
