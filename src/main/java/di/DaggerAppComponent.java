/*
 * Builds the application's object graph for dependency injection and fills the injectable fields
 * of the screen view models. A caller gets a Builder from builder() and must pass an
 * AppDependencies through appDependencies(...). It then calls build(), which creates any module
 * still unset and hands all of them to AppComponentImpl. That constructor runs initialize once,
 * turning each module factory into a provider; every provider except the context one is wrapped in
 * DoubleCheck, so an object is created on first request and reused afterwards. The public inject
 * overloads forward to private methods that pull from these shared providers, so two screens
 * asking for one use case receive one object.
 */
package di;

import android.content.Context;
import app.auth.LoginUseCase;
import app.auth.LogoutUseCase;
import app.auth.RefreshAuthUseCase;
import app.auth.RegisterDeviceUseCase;
import app.auth.SetAuthTokenUseCase;
import app.counters2.CounterRecordsLoader;
import app.counters2.CountersReportBuilder;
import app.data.ListSupplier;
import app.di.AppMessageSourceFactory;
import app.di.RemoteAuthRepositoryFactory;
import app.di.BookingLocalRepositoryFactory;
import app.di.BookingRemoteRepositoryFactory;
import app.di.RemoteUserRepositoryFactory;
import app.di.LocaleSystemRepositoryFactory;
import app.di.CompanySettingsRemoteDataSourceFactory;
import app.di.LocalParamsRepositoryFactory;
import app.di.RegistrationSourceFactory;
import app.di.AuthSourceFactory;
import app.di.RentObjectDataManagerFactory;
import app.di.DataModule;
import app.di.BookingDataManagerFactory;
import app.di.UsersSourceFactory;
import app.di.ProfileSourceFactory;
import app.di.ListTypeObjectsRepositoryFactory;
import app.di.CounterDataSourceFactory;
import app.di.PhotoSourceFactory;
import app.di.MultiStringsFactory;
import app.di.BookingDbSourceFactory;
import app.di.PurchasesRepositoryFactory;
import app.di.QueryStoreFactory;
import app.di.RensaLiaRemoteRepositoryFactory;
import app.di.RensaLiaRepositoryFactory;
import app.di.RentObjectLocalRepositoryFactory;
import app.di.RentObjectRemoteRepositoryFactory;
import app.di.BookingRepositoryFactory;
import app.di.CalculationRepositoryFactory;
import app.di.StoreFactory;
import app.di.AppRepositoryFactory;
import app.di.TariffDataSourceFactory;
import app.di3.AuthModule;
import app.di3.BookingDaoProviderFactory;
import app.di3.BookingDataModule;
import app.di3.BookingModule;
import app.di3.BookingUseCaseFactory;
import app.di3.CalculateFormulaFactory;
import app.di3.CompanyAuthModule;
import app.di3.CompanyLookupFactory;
import app.di3.CounterRecordsLoaderFactory;
import app.di3.CountersReportBuilderFactory;
import app.di3.CreateImageDocumentFactory;
import app.di3.DatabaseFactory;
import app.di3.DatabaseModule;
import app.di3.DelRentObjectsUseCaseFactory;
import app.di3.DeviceFingerprintProviderFactory;
import app.di3.DocumentModule;
import app.di3.DocumentsCreatorServiceFactory;
import app.di3.FetchFormulasFactory;
import app.di3.FetchTariffsUseCaseFactory;
import app.di3.GetAppNotificationsUseCaseFactory;
import app.di3.GetAuthTokenUseCaseFactory;
import app.di3.GetBanChangeOthersBookingsUseCaseFactory;
import app.di3.GetBanOpenOthersBookingsUseCaseFactory;
import app.di3.GetBookingDocImageFileUseCaseFactory;
import app.di3.GetFirebaseTokenUseCaseFactory;
import app.di3.GetFormulaByLevelFactory;
import app.di3.GetJoinedCompaniesUseCaseFactory;
import app.di3.GetLastAuthInfoUseCaseFactory;
import app.di3.GetRentObjectByIdUseCaseFactory;
import app.di3.GetRentObjectImageFileUseCaseFactory;
import app.di3.GetRentObjectsCacheUseCaseFactory;
import app.di3.GetRentObjectsTypesUseCaseFactory;
import app.di3.GetRentObjectsUseCaseFactory;
import app.di3.GetReportDaysUseCaseFactory;
import app.di3.GetTariffsUseCaseFactory;
import app.di3.GetUsersUseCaseFactory;
import app.di3.GooglePurchaseSaverFactory;
import app.di3.InviteUserUseCaseFactory;
import app.di3.LayoutModule;
import app.di3.LoadFormulasFactory;
import app.di3.LocalParamsModule;
import app.di3.LocaleSettingsModule;
import app.di3.LoginUseCaseFactory;
import app.di3.LogoutUseCaseFactory;
import app.di3.MessagingModule;
import app.di3.NewRentObjectUseCaseFactory;
import app.di3.OpenWhatsAppDialogUseCaseFactory;
import app.di3.PaymentModule;
import app.di3.PhoneCallUseCaseFactory;
import app.di3.PrintFormRendererFactory;
import app.di3.ProfileModule;
import app.di3.RefreshAuthUseCaseFactory;
import app.di3.RegisterAndJoinCompanyUseCaseFactory;
import app.di3.RegisterDeviceUseCaseFactory;
import app.di3.RegisterUserUseCaseFactory;
import app.di3.RemoteAuthUseCaseFactory;
import app.di3.RemoteUserUseCaseFactory;
import app.di3.RensaLiaAdderFactory;
import app.di3.RensaLiaDaoProviderFactory;
import app.di3.RensaLiaListLoaderFactory;
import app.di3.RensaLiaLocalRepositoryFactory;
import app.di3.RensaLiaUpdaterFactory;
import app.di3.RentObjectModule;
import app.di3.SaveAuthInfoUseCaseFactory;
import app.di3.SaveBookingDocImageFileUseCaseFactory;
import app.di3.SaveFormulaFactory;
import app.di3.SaveRentObjectImageFileUseCaseFactory;
import app.di3.SendImageMessageUseCaseFactory;
import app.di3.SendMessageUseCaseFactory;
import app.di3.SendUserActionUseCaseFactory;
import app.di3.SetAuthTokenUseCaseFactory;
import app.di3.SetTariffsUseCaseFactory;
import app.di3.SettingsModule;
import app.di3.SortingRentObjectsUseCaseFactory;
import app.di3.SwitchCompanyUseCaseFactory;
import app.di3.TinkoffPurchaseSaverFactory;
import app.di3.UpdateRentObjectUseCaseFactory;
import app.di3.UserModule;
import app.documents.CreateImageDocument;
import app.documents.CreatePdfDocument;
import app.files.GetBookingDocImageFileUseCase;
import app.files.GetRentObjectImageFileUseCase;
import app.files.SaveBookingDocImageFileUseCase;
import app.files.SaveRentObjectImageFileUseCase;
import app.invite.InviteUserUseCase;
import app.messaging.OpenWhatsAppDialogUseCase;
import app.messaging.PhoneCallUseCase;
import app.messaging.SendImageMessageUseCase;
import app.messaging.SendMessageUseCase;
import app.net.ServerRequestSender;
import app.notifications.GetAppNotificationsUseCase;
import app.notifications.SendUserActionUseCase;
import app.payment.BooleanPreferenceStore;
import app.printforms.GetPrintForms;
import app.purchases.GooglePurchaseSaver;
import app.purchases.TinkoffPurchaseSaver;
import app.rensalia.data.RensaLiaAdder;
import app.rensalia.data.RensaLiaListLoader;
import app.rensalia.data.RensaLiaUpdater;
import app.rentobjects.DelRentObjectsUseCase;
import app.rentobjects.GetJoinedCompaniesUseCase;
import app.rentobjects.GetRentObjectByIdUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;
import app.rentobjects.GetRentObjectsTypesUseCase;
import app.rentobjects.GetRentObjectsUseCase;
import app.rentobjects.NewRentObjectUseCase;
import app.rentobjects.SortingRentObjectsUseCase;
import app.rentobjects.UpdateRentObjectUseCase;
import app.settings.GetBanChangeOthersBookingsUseCase;
import app.settings.GetBanOpenOthersBookingsUseCase;
import app.settings.GetChessCellWidthDpInLandscapeUseCase;
import app.settings.GetChessCellWidthDpInPortraitUseCase;
import app.settings.GetReceiptLanguageUseCase;
import app.settings.SetBanChangeOthersBookingsUseCase;
import app.settings.SetBanOpenOthersBookingsUseCase;
import app.settings.SetChessCellWidthDpInLandscapeUseCase;
import app.settings.SetChessCellWidthDpInPortraitUseCase;
import app.settings.SetReceiptLanguageUseCase;
import app.tariffs.FetchTariffsUseCase;
import app.ui.main.MainViewModel;
import app.ui.main.MainViewModel_MembersInjector;
import app.usecase.CalculateFormula;
import app.usecase.FetchFormulas;
import app.usecase.GetFormulaByLevel;
import app.usecase.GetTariffsUseCase;
import app.usecase.LoadFormulas;
import app.usecase.SaveFormula;
import app.usecase.SetTariffsUseCase;
import app.usecase2.RemoteAuthUseCase;
import app.usecase2.RemoteUserUseCase;
import app.usecase2.SwitchCompanyUseCase;
import app.users.GetUsersUseCase;
import auth.RegisterAndJoinCompanyUseCase;
import auth.RegisterUserUseCase;
import authstorage.GetAuthFieldsUseCase;
import authstorage.SetAuthFieldsUseCase;
import biz.fenrerel.app.ui.screen._start.StartViewModel;
import biz.fenrerel.app.ui.screen._start.StartViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.auth.AuthViewModel;
import biz.fenrerel.app.ui.screen.auth.AuthViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastEditViewModel;
import biz.fenrerel.app.ui.screen.booking.fast.BookingFastEditViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.booking.full.BookingFullEditViewModel;
import biz.fenrerel.app.ui.screen.booking.full.BookingFullEditViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.booking.list.BookingListViewModel;
import biz.fenrerel.app.ui.screen.booking.list.BookingListViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.booking_source.RensaLiaViewModel;
import biz.fenrerel.app.ui.screen.booking_source.RensaLiaViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel;
import biz.fenrerel.app.ui.screen.calculation.PriceCalculationViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.clients.ClientEditViewModel;
import biz.fenrerel.app.ui.screen.clients.ClientEditViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.clients.ClientsListViewModel;
import biz.fenrerel.app.ui.screen.clients.ClientsListViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.counters.CounterEditViewModel;
import biz.fenrerel.app.ui.screen.counters.CounterEditViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.counters.CounterListViewModel;
import biz.fenrerel.app.ui.screen.counters.CounterListViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.employees.UsersListViewModel;
import biz.fenrerel.app.ui.screen.employees.UsersListViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.main.ChessViewModel;
import biz.fenrerel.app.ui.screen.main.ChessViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.profile.UserProfileViewModel;
import biz.fenrerel.app.ui.screen.profile.UserProfileViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.registration.RegistrationViewModel;
import biz.fenrerel.app.ui.screen.registration.RegistrationViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectListViewModel;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectListViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectViewModel;
import biz.fenrerel.app.ui.screen.rent_objects.RentObjectViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.settings.SettingsViewModel;
import biz.fenrerel.app.ui.screen.settings.SettingsViewModel_MembersInjector;
import biz.fenrerel.app.ui.screen.subscribes.TariffInfoViewModel;
import biz.fenrerel.app.ui.screen.subscribes.TariffInfoViewModel_MembersInjector;
import booking.facade.BookingUseCase;
import booking.facade.GetBookingByIdUseCase;
import booking.facade.GetBookingDaysUseCase;
import booking.facade.GetBookingStateUseCase;
import booking.facade.GetCalendarBookingDaysUseCase;
import booking.facade.GetDaysByRentObjectUseCase;
import booking.facade.GetFullBookingListUseCase;
import booking.facade.GetRentObjectCalendarUseCase;
import booking.facade.GetReportDaysUseCase;
import clients.GetClientByIdUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import sync.DataSyncSetting;
import firebase.GetFirebaseTokenUseCase;
import firebase.SetFirebaseTokenUseCase;
import javax.inject.Provider;
import sync.DataSyncSetting;
import usecase.GetProfileUseCase;
import usecase.SetProfileUseCase;
import userusecase.SetUserAccessUseCase;

/**
 * Dagger component: wires the modules into providers and injects the view models.
 */
public abstract class DaggerAppComponent {
    /**
     * The only way to obtain a Builder, because its constructor is private. Each call returns a
     * new, empty builder, so two builds made from two builders produce independent components with
     * separate caches of singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the inputs of a component before build(). Only appDependencies has a setter in this
     * class, so callers cannot supply their own modules here, and build() falls back to each
     * module's no-argument constructor.
     */
    public static final class Builder {
        /**
         * The module fields start null; build() replaces every null one with a fresh instance
         * before creating the component, so the component never receives a null module.
         */
        private AppModule appModule;
        private DataModule dataModule;
        private DatabaseModule databaseModule;
        private BookingModule bookingModule;
        private DocumentModule documentModule;
        private RentObjectModule rentObjectModule;
        private SettingsModule settingsModule;
        private LocaleSettingsModule localeSettingsModule;
        private MessagingModule messagingModule;
        private UserModule userModule;
        private LocalParamsModule localParamsModule;
        private ProfileModule profileModule;
        private AuthModule authModule;
        private PaymentModule paymentModule;
        private CompanyAuthModule companyAuthModule;
        private LayoutModule layoutModule;
        private BookingDataModule bookingDataModule;
        /**
         * The one required input, and the only source of the application Context for the whole
         * graph. It has no default, and build() stops while it is still null.
         */
        private AppDependencies appDependencies;

        /**
         * Creates the component. A second call on the same builder skips the defaults, because the
         * module fields were already assigned by the first call, yet it still returns a new
         * AppComponentImpl with its own providers, so cached instances are not shared between the
         * two components.
         */
        public AppComponent build() {
            // These null checks are independent of each other: every module here is created with
            // an empty constructor, so the order of the defaults has no effect on the result.
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (dataModule == null) {
                dataModule = new DataModule();
            }
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (bookingModule == null) {
                bookingModule = new BookingModule();
            }
            if (documentModule == null) {
                documentModule = new DocumentModule();
            }
            if (rentObjectModule == null) {
                rentObjectModule = new RentObjectModule();
            }
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (localeSettingsModule == null) {
                localeSettingsModule = new LocaleSettingsModule();
            }
            if (messagingModule == null) {
                messagingModule = new MessagingModule();
            }
            if (userModule == null) {
                userModule = new UserModule();
            }
            if (localParamsModule == null) {
                localParamsModule = new LocalParamsModule();
            }
            if (profileModule == null) {
                profileModule = new ProfileModule();
            }
            if (authModule == null) {
                authModule = new AuthModule();
            }
            if (paymentModule == null) {
                paymentModule = new PaymentModule();
            }
            if (companyAuthModule == null) {
                companyAuthModule = new CompanyAuthModule();
            }
            if (layoutModule == null) {
                layoutModule = new LayoutModule();
            }
            if (bookingDataModule == null) {
                bookingDataModule = new BookingDataModule();
            }
            // Throws IllegalStateException naming AppDependencies when appDependencies(...) was
            // never called. The module defaults above have already been created by then, but they
            // stay inside this builder and nothing else sees them.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            // Passes all 17 modules and the dependency in the order the AppComponentImpl
            // constructor and initialize declare them; adding a module means adding it to the
            // builder fields, to the defaults above and to both parameter lists.
            return new AppComponentImpl(appModule, dataModule, databaseModule, bookingModule, documentModule, rentObjectModule, settingsModule, localeSettingsModule, messagingModule, userModule, localParamsModule, profileModule, authModule, paymentModule, companyAuthModule, layoutModule, bookingDataModule, appDependencies);
        }

        /**
         * Stores the required dependency and returns this builder for chaining. A null argument
         * throws NullPointerException immediately, so the error points at this call site rather
         * than surfacing later in build().
         */
        public Builder appDependencies(AppDependencies appDependencies) {
            this.appDependencies = (AppDependencies) Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Private so builder() stays the single entry point for creating a builder.
         */
        private Builder() {}
    }

    /**
     * Holds one provider per binding and implements the inject overloads of AppComponent. The
     * fields are raw Provider, so every get() returns Object and the inject methods cast each
     * result; a field wired to the wrong factory therefore fails with ClassCastException when a
     * screen is injected, not when the code is compiled.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * Each provider field is assigned in initialize and only read afterwards. A field name
         * does not always match what it holds (getAccountUseCaseProvider holds a
         * GooglePurchaseSaver, for example), so check the factory used in initialize and the cast
         * in the inject method before reusing a field.
         */
        private Provider addFormulaUseCaseProvider;
        private Provider appBuildConfigProvider;
        private Provider appMessageSourceProvider;
        private Provider appRepositoryProvider;
        private Provider appSettingsProvider;
        private Provider authUseCaseProvider;
        private Provider bookingDaoProviderProvider;
        private Provider bookingDbSourceProvider;
        private Provider bookingLocalRepositoryProvider;
        private Provider bookingRemoteRepositoryProvider;
        private Provider bookingRepositoryProvider;
        private Provider bookingUseCaseProvider;
        private Provider calculationRepositoryProvider;
        private Provider companyLookupProvider;
        private Provider companySettingsRemoteDataSourceProvider;
        private Provider configurationProviderProvider;
        private Provider contextProvider;
        private Provider counterDataSourceProvider;
        private Provider registrationSourceProvider;
        private Provider authSourceProvider;
        private Provider createImageDocumentUseCaseProvider;
        private Provider createPdfDocumentUseCaseProvider;
        private Provider databaseProviderProvider;
        private Provider defaultDispatcherProvider;
        private Provider delRentObjectsUseCaseProvider;
        private Provider deviceFingerprintProviderProvider;
        private Provider documentsCreatorServiceProvider;
        private Provider getAccountUseCaseProvider;
        private Provider getAuthFieldsUseCaseProvider;
        private Provider getAuthTokenUseCaseProvider;
        private Provider getBanChangeOthersBookingsUseCaseProvider;
        private Provider getBanOpenOthersBookingsUseCaseProvider;
        private Provider getBookingByIdUseCaseProvider;
        private Provider getBookingDocImageFileUseCaseProvider;
        private Provider getBookingListByPeriodUseCaseProvider;
        private Provider getBookingListByRentObjectUseCaseProvider;
        private Provider getBookingListUseCaseProvider;
        private Provider getBookingReportUseCaseProvider;
        private Provider getBookingStateByIdUseCaseProvider;
        private Provider getCalculationFormulasUseCaseProvider;
        private Provider getCalendarBookingDaysUseCaseProvider;
        private Provider getChessCellWidthDpInLandscapeUseCaseProvider;
        private Provider getChessCellWidthDpInPortraitUseCaseProvider;
        private Provider getClientByIdUseCaseProvider;
        private Provider getCompanyUseCaseProvider;
        private Provider getCompanyUsersUseCaseProvider;
        private Provider getCountersListUseCaseProvider;
        private Provider getFirebaseTokenUseCaseProvider;
        private Provider getFormulaByIdUseCaseProvider;
        private Provider getFormulasListUseCaseProvider;
        private Provider getJoinedCompaniesUseCaseProvider;
        private Provider getLastAuthInfoUseCaseProvider;
        private Provider getNewBookingStateUseCaseProvider;
        private Provider getOptionsUseCaseProvider;
        private Provider getPrintFormsUseCaseProvider;
        private Provider getProfileUseCaseProvider;
        private Provider getReceiptLanguageUseCaseProvider;
        private Provider getRensaLiaListUseCaseProvider;
        private Provider getRentObjectByIdUseCaseProvider;
        private Provider getRentObjectImageFileUseCaseProvider;
        private Provider getRentObjectsCacheUseCaseProvider;
        private Provider getRentObjectsTypesUseCaseProvider;
        private Provider getRentObjectsUseCaseProvider;
        private Provider getSubscriptionUseCaseProvider;
        private Provider getTariffsInfoUseCaseProvider;
        private Provider getUsersUseCaseProvider;
        private Provider inviteUserUseCaseProvider;
        private Provider usersSourceProvider;
        private Provider profileSourceProvider;
        private Provider ioDispatcherProvider;
        private Provider isDataSyncSettingProvider;
        private Provider listTypeObjectsRepositoryProvider;
        private Provider localParamsRepositoryProvider;
        private Provider localeSystemRepositoryProvider;
        private Provider loginByTokenUseCaseProvider;
        private Provider logoutUseCaseProvider;
        private Provider multiStringsProvider;
        private Provider netConnectionFactoryProvider;
        private Provider newRensaLiaUseCaseProvider;
        private Provider newRentObjectUseCaseProvider;
        private Provider openWhatsAppDialogUseCaseProvider;
        private Provider phoneCallUseCaseProvider;
        private Provider photoSourceProvider;
        private Provider printFormRendererProvider;
        private Provider purchasesRepositoryProvider;
        private Provider queryStoreProvider;
        private Provider registrationToCompanyUseCaseProvider;
        private Provider registrationUseCaseProvider;
        private Provider remindPasswordUseCaseProvider;
        private Provider remoteAuthRepositoryProvider;
        private Provider remoteUserRepositoryProvider;
        private Provider rensaLiaDaoProviderProvider;
        private Provider rensaLiaLocalRepositoryProvider;
        private Provider rensaLiaRemoteRepositoryProvider;
        private Provider rensaLiaRepositoryBookingProvider;
        private Provider rensaLiaRepositoryRensaLiaProvider;
        private Provider rensaLiaRepositoryRentObjectProvider;
        private Provider rentObjectLocalRepositoryProvider;
        private Provider rentObjectRemoteRepositoryProvider;
        private Provider saveAuthInfoUseCaseProvider;
        private Provider saveBookingDocImageFileUseCaseProvider;
        private Provider saveCountersUseCaseProvider;
        private Provider saveRentObjectImageFileUseCaseProvider;
        private Provider sendImageMessageUseCaseProvider;
        private Provider sendMessageUseCaseProvider;
        private Provider sendingMessageServiceProvider;
        private Provider serverAddressesProvider;
        private Provider setAccountUseCaseProvider;
        private Provider setAuthFieldsUseCaseProvider;
        private Provider setAuthTokenUseCaseProvider;
        private Provider setBanChangeOthersBookingsUseCaseProvider;
        private Provider setBanOpenOthersBookingsUseCaseProvider;
        private Provider setChessCellWidthDpInLandscapeUseCaseProvider;
        private Provider setChessCellWidthDpInPortraitUseCaseProvider;
        private Provider setCompanyUseCaseProvider;
        private Provider setFirebaseTokenUseCaseProvider;
        private Provider setOptionsUseCaseProvider;
        private Provider setProfileUseCaseProvider;
        private Provider setReceiptLanguageUseCaseProvider;
        private Provider setSubscriptionUseCaseProvider;
        private Provider setUserAccessUseCaseProvider;
        private Provider sortingRentObjectsUseCaseProvider;
        private Provider storeProvider;
        private Provider systemCallerProvider;
        private Provider tariffDataSourceProvider;
        private Provider telephonyAccessProvider;
        private Provider updRensaLiaUseCaseProvider;
        private Provider updateFormulaUseCaseProvider;
        private Provider updateRentObjectUseCaseProvider;
        private Provider usersRepositoryProvider;
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Private: only Builder.build() calls it, after every null module has been replaced and
         * the dependency has been checked, so initialize never receives a null argument.
         */
        private AppComponentImpl(AppModule appModule, DataModule dataModule, DatabaseModule databaseModule, BookingModule bookingModule, DocumentModule documentModule, RentObjectModule rentObjectModule, SettingsModule settingsModule, LocaleSettingsModule localeSettingsModule, MessagingModule messagingModule, UserModule userModule, LocalParamsModule localParamsModule, ProfileModule profileModule, AuthModule authModule, PaymentModule paymentModule, CompanyAuthModule companyAuthModule, LayoutModule layoutModule, BookingDataModule bookingDataModule, AppDependencies appDependencies) {
            // All wiring happens inside the constructor, so by the time any inject method can run
            // every provider field has been assigned.
            initialize(appModule, dataModule, databaseModule, bookingModule, documentModule, rentObjectModule, settingsModule, localeSettingsModule, messagingModule, userModule, localParamsModule, profileModule, authModule, paymentModule, companyAuthModule, layoutModule, bookingDataModule, appDependencies);
        }


        /**
         * Each private inject method calls get() on shared providers, casts each result to the
         * type the MembersInjector method expects, passes it with the model, and returns that same
         * model. The three RensaLia values here come from providers built on the single
         * rensaLiaRepositoryRensaLiaProvider, so listing, adding and updating all work through one
         * repository object.
         */
        private RensaLiaViewModel injectRensaLiaViewModel(RensaLiaViewModel model) {
            RensaLiaViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (RensaLiaListLoader) getRensaLiaListUseCaseProvider.get());
            RensaLiaViewModel_MembersInjector.injectNewRensaLia(model, (RensaLiaAdder) newRensaLiaUseCaseProvider.get());
            RensaLiaViewModel_MembersInjector.injectUpdRensaLia(model, (RensaLiaUpdater) updRensaLiaUseCaseProvider.get());
            return model;
        }

        /**
         * Supplies the chessboard screen with seven values: the booking use case, calendar days,
         * rent objects, users, the data sync flag and both cell-width readers. The width readers
         * use localParamsRepositoryProvider, the same repository object the settings screen's
         * width setters use.
         */
        private ChessViewModel injectChessViewModel(ChessViewModel model) {
            ChessViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetCalendarBookingDaysUseCase(model, (GetCalendarBookingDaysUseCase) getCalendarBookingDaysUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetUsersUseCase(model, (GetUsersUseCase) getUsersUseCaseProvider.get());
            // isDataSyncSettingProvider caches its first result, so this screen and
            // SettingsViewModel receive the very same DataSyncSetting object.
            ChessViewModel_MembersInjector.injectIsDataSyncSetting(model, (DataSyncSetting) isDataSyncSettingProvider.get());
            ChessViewModel_MembersInjector.injectGetChessCellWidthDpInPortrait(model, (GetChessCellWidthDpInPortraitUseCase) getChessCellWidthDpInPortraitUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetChessCellWidthDpInLandscape(model, (GetChessCellWidthDpInLandscapeUseCase) getChessCellWidthDpInLandscapeUseCaseProvider.get());
            return model;
        }

        /**
         * All three messaging values are cached, so this screen and both booking editors share the
         * same PhoneCallUseCase, SendMessageUseCase and OpenWhatsAppDialogUseCase objects.
         */
        private ClientEditViewModel injectClientEditViewModel(ClientEditViewModel model) {
            ClientEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            ClientEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            ClientEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            return model;
        }

        /**
         * GetClientByIdUseCase comes from an appModule factory that takes no provider at all, so
         * it does not depend on any repository built in initialize.
         */
        private ClientsListViewModel injectClientsListViewModel(ClientsListViewModel model) {
            ClientsListViewModel_MembersInjector.injectGetClientByIdUseCase(model, (GetClientByIdUseCase) getClientByIdUseCaseProvider.get());
            return model;
        }

        /**
         * saveCountersUseCaseProvider is built by CounterRecordsLoaderFactory and yields a
         * CounterRecordsLoader; the rent-object cache use case given here is the same object the
         * counters report builder received in initialize.
         */
        private CounterEditViewModel injectCounterEditViewModel(CounterEditViewModel model) {
            CounterEditViewModel_MembersInjector.injectSaveCountersUseCase(model, (CounterRecordsLoader) saveCountersUseCaseProvider.get());
            CounterEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            return model;
        }

        /**
         * getCountersListUseCaseProvider yields a CountersReportBuilder built over the same
         * counter data source as the edit screen's loader, so both counter screens use one data
         * source object.
         */
        private CounterListViewModel injectCounterListViewModel(CounterListViewModel model) {
            CounterListViewModel_MembersInjector.injectGetCountersListUseCase(model, (CountersReportBuilder) getCountersListUseCaseProvider.get());
            return model;
        }

        /**
         * Handles MainViewModel despite its name, and inject(MainViewModel) is its only caller. It
         * sets 11 values, and several are held in fields whose names differ from their types, so
         * the cast on each line is the reliable guide to what is injected.
         */
        private MainViewModel injectHomeViewModel(MainViewModel model) {
            // The cached ServerRequestSender is passed to a setter named injectComponent;
            // RegistrationViewModel and AuthViewModel receive the same sender object.
            MainViewModel_MembersInjector.injectComponent(model, (ServerRequestSender) netConnectionFactoryProvider.get());
            // getCompanyUseCaseProvider yields a RemoteAuthUseCase, and setCompanyUseCaseProvider
            // a SwitchCompanyUseCase; both are built over remoteAuthRepositoryProvider.
            MainViewModel_MembersInjector.injectGetCommonCompaniesUseCase(model, (RemoteAuthUseCase) getCompanyUseCaseProvider.get());
            MainViewModel_MembersInjector.injectSetChooseCompanyUseCase(model, (SwitchCompanyUseCase) setCompanyUseCaseProvider.get());
            // The tariff getter and setter come from getSubscriptionUseCaseProvider and
            // setSubscriptionUseCaseProvider, which share tariffDataSourceProvider.
            MainViewModel_MembersInjector.injectGetTariffsUseCase(model, (GetTariffsUseCase) getSubscriptionUseCaseProvider.get());
            MainViewModel_MembersInjector.injectSetTariffsUseCase(model, (SetTariffsUseCase) setSubscriptionUseCaseProvider.get());
            // The Google and Tinkoff purchase savers are held in getAccountUseCaseProvider and
            // setAccountUseCaseProvider respectively.
            MainViewModel_MembersInjector.injectGooglePurchaseUseCase(model, (GooglePurchaseSaver) getAccountUseCaseProvider.get());
            MainViewModel_MembersInjector.injectTinkoffPurchaseUseCase(model, (TinkoffPurchaseSaver) setAccountUseCaseProvider.get());
            // The notifications reader and user-action sender are held in
            // getOptionsUseCaseProvider and setOptionsUseCaseProvider.
            MainViewModel_MembersInjector.injectGetAppNotificationsUseCase(model, (GetAppNotificationsUseCase) getOptionsUseCaseProvider.get());
            MainViewModel_MembersInjector.injectSendUserActionUseCase(model, (SendUserActionUseCase) setOptionsUseCaseProvider.get());
            // LogoutUseCase was built with setAuthTokenUseCaseProvider, the same token setter
            // object that RegistrationViewModel and AuthViewModel receive directly.
            MainViewModel_MembersInjector.injectLogoutUserUseCase(model, (LogoutUseCase) logoutUseCaseProvider.get());
            MainViewModel_MembersInjector.injectInviteUserUseCase(model, (InviteUserUseCase) inviteUserUseCaseProvider.get());
            return model;
        }

        /**
         * All four formula values wrap calculationRepositoryProvider. The mapping follows the
         * factories in initialize: updateFormula receives a SaveFormula and addFormula receives a
         * CalculateFormula.
         */
        private PriceCalculationViewModel injectPriceCalculationViewModel(PriceCalculationViewModel model) {
            PriceCalculationViewModel_MembersInjector.injectUpdateFormula(model, (SaveFormula) updateFormulaUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectAddFormula(model, (CalculateFormula) addFormulaUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectGetFormulaByIdUseCase(model, (GetFormulaByLevel) getFormulaByIdUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectGetFormulasListUseCase(model, (FetchFormulas) getFormulasListUseCaseProvider.get());
            return model;
        }

        /**
         * Sets seven values. The two registration use cases share registrationSourceProvider, the
         * device fingerprint, the company lookup and the auth-info saver; the screen also gets the
         * rent-object types, joined companies, token setter, sender and Firebase token reader.
         */
        private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel model) {
            RegistrationViewModel_MembersInjector.injectRegistrationUseCase(model, (RegisterUserUseCase) registrationUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectRegistrationToCompanyUseCase(model, (RegisterAndJoinCompanyUseCase) registrationToCompanyUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectGetRentObjectsTypesUseCase(model, (GetRentObjectsTypesUseCase) getRentObjectsTypesUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectGetJoinedCompaniesUseCase(model, (GetJoinedCompaniesUseCase) getJoinedCompaniesUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectSetAuthTokenUseCase(model, (SetAuthTokenUseCase) setAuthTokenUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectNetConnectionFactory(model, (ServerRequestSender) netConnectionFactoryProvider.get());
            RegistrationViewModel_MembersInjector.injectGetFirebaseTokenUseCase(model, (GetFirebaseTokenUseCase) getFirebaseTokenUseCaseProvider.get());
            return model;
        }

        /**
         * Listing goes through the rent-object data manager, while deletion and sorting go through
         * listTypeObjectsRepositoryProvider, so these paths use two different repository objects.
         */
        private RentObjectListViewModel injectRentObjectListViewModel(RentObjectListViewModel model) {
            RentObjectListViewModel_MembersInjector.injectDelRentObjectsUseCase(model, (DelRentObjectsUseCase) delRentObjectsUseCaseProvider.get());
            RentObjectListViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            RentObjectListViewModel_MembersInjector.injectSortingRentObjectsUseCase(model, (SortingRentObjectsUseCase) sortingRentObjectsUseCaseProvider.get());
            return model;
        }

        /**
         * Lookup by id uses the rent-object data manager; update and create use
         * listTypeObjectsRepositoryProvider. Both image use cases share photoSourceProvider with
         * the booking editors' document image use cases.
         */
        private RentObjectViewModel injectRentObjectViewModel(RentObjectViewModel model) {
            RentObjectViewModel_MembersInjector.injectGetRentObjectByIdUseCase(model, (GetRentObjectByIdUseCase) getRentObjectByIdUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectUpdateRentObjectUseCase(model, (UpdateRentObjectUseCase) updateRentObjectUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectNewRentObjectUseCase(model, (NewRentObjectUseCase) newRentObjectUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectSaveRentObjectImageFileUseCase(model, (SaveRentObjectImageFileUseCase) saveRentObjectImageFileUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectGetRentObjectImageFileUseCase(model, (GetRentObjectImageFileUseCase) getRentObjectImageFileUseCaseProvider.get());
            return model;
        }

        /**
         * Sets ten values. The two ban-setting pairs read and write through
         * companySettingsRemoteDataSourceProvider, while the cell widths and the sync flag go
         * through localParamsRepositoryProvider, so these settings are handled by two separate
         * objects.
         */
        private SettingsViewModel injectSettingsViewModel(SettingsViewModel model) {
            // appSettingsProvider yields a BooleanPreferenceStore built from the Context;
            // AuthViewModel receives the same object.
            SettingsViewModel_MembersInjector.injectSettings(model, (BooleanPreferenceStore) appSettingsProvider.get());
            SettingsViewModel_MembersInjector.injectGetBanChangeOthersBookingsUseCase(model, (GetBanChangeOthersBookingsUseCase) getBanChangeOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetBanChangeOthersBookingsUseCase(model, (SetBanChangeOthersBookingsUseCase) setBanChangeOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetBanOpenOthersBookingsUseCase(model, (GetBanOpenOthersBookingsUseCase) getBanOpenOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetBanOpenOthersBookingsUseCase(model, (SetBanOpenOthersBookingsUseCase) setBanOpenOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetChessCellWidthDpInPortraitUseCase(model, (GetChessCellWidthDpInPortraitUseCase) getChessCellWidthDpInPortraitUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetChessCellWidthDpInPortraitUseCase(model, (SetChessCellWidthDpInPortraitUseCase) setChessCellWidthDpInPortraitUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetChessCellWidthDpInLandscapeUseCase(model, (GetChessCellWidthDpInLandscapeUseCase) getChessCellWidthDpInLandscapeUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetChessCellWidthDpInLandscapeUseCase(model, (SetChessCellWidthDpInLandscapeUseCase) setChessCellWidthDpInLandscapeUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSsDataSyncSetting(model, (DataSyncSetting) isDataSyncSettingProvider.get());
            return model;
        }

        /**
         * At startup the screen receives the token refresh use case, held in
         * loginByTokenUseCaseProvider, and the Firebase token setter. The refresh use case was
         * built from the auth source, token and last-auth readers, device fingerprint, Firebase
         * token reader and company lookup.
         */
        private StartViewModel injectStartViewModel(StartViewModel model) {
            StartViewModel_MembersInjector.injectLoginByTokenUseCase(model, (RefreshAuthUseCase) loginByTokenUseCaseProvider.get());
            StartViewModel_MembersInjector.injectSetFirebaseTokenUseCase(model, (SetFirebaseTokenUseCase) setFirebaseTokenUseCaseProvider.get());
            return model;
        }

        /**
         * getTariffsInfoUseCaseProvider holds a FetchTariffsUseCase over tariffDataSourceProvider,
         * the same data source behind the tariff getter and setter of MainViewModel.
         */
        private TariffInfoViewModel injectTariffInfoViewModel(TariffInfoViewModel model) {
            TariffInfoViewModel_MembersInjector.injectGetTariffsInfoUseCase(model, (FetchTariffsUseCase) getTariffsInfoUseCaseProvider.get());
            return model;
        }

        /**
         * Profile reading and writing share profileSourceProvider, so both use cases work against
         * one source object.
         */
        private UserProfileViewModel injectUserProfileViewModel(UserProfileViewModel model) {
            UserProfileViewModel_MembersInjector.injectGetProfileUseCase(model, (GetProfileUseCase) getProfileUseCaseProvider.get());
            UserProfileViewModel_MembersInjector.injectSetProfileUseCase(model, (SetProfileUseCase) setProfileUseCaseProvider.get());
            return model;
        }

        /**
         * Company users come from remoteUserRepositoryProvider, while access changes go through
         * usersRepositoryProvider from appModule. The invite use case is the same object
         * MainViewModel receives.
         */
        private UsersListViewModel injectUsersListViewModel(UsersListViewModel model) {
            UsersListViewModel_MembersInjector.injectGetCompanyUsersUseCase(model, (RemoteUserUseCase) getCompanyUsersUseCaseProvider.get());
            UsersListViewModel_MembersInjector.injectSetUserAccessUseCase(model, (SetUserAccessUseCase) setUserAccessUseCaseProvider.get());
            UsersListViewModel_MembersInjector.injectInviteUserUseCase(model, (InviteUserUseCase) inviteUserUseCaseProvider.get());
            return model;
        }

        /**
         * Builds the provider graph in dependency order: every factory call reads provider fields
         * assigned on earlier lines. A field's current value is passed at call time, so moving a
         * line above the assignment of a provider it uses would hand that factory null instead.
         * DoubleCheck defers each factory's get until first request and returns the cached object
         * afterwards; for example, once bookingUseCaseProvider builds a BookingUseCase, the chess,
         * booking list and both editor screens all receive that object.
         */
        private void initialize(AppModule appModule, DataModule dataModule, DatabaseModule databaseModule, BookingModule bookingModule, DocumentModule documentModule, RentObjectModule rentObjectModule, SettingsModule settingsModule, LocaleSettingsModule localeSettingsModule, MessagingModule messagingModule, UserModule userModule, LocalParamsModule localParamsModule, ProfileModule profileModule, AuthModule authModule, PaymentModule paymentModule, CompanyAuthModule companyAuthModule, LayoutModule layoutModule, BookingDataModule bookingDataModule, AppDependencies appDependencies) {
            // The only provider not wrapped in DoubleCheck, so each get() asks AppDependencies
            // again. The providers built from it are cached, so each of their objects is still
            // created just once.
            contextProvider = new ContextProvider(appDependencies);
            // Server addresses depend only on the Context. The request sender on the next line is
            // built from them, and AuthViewModel also receives this list directly as a
            // ListSupplier.
            serverAddressesProvider = DoubleCheck.provider(AppModule_ProvideServerAddressesFactory.create(appModule, contextProvider));
            // 21 factory calls below receive this provider, so every one of those sources and
            // repositories shares one ServerRequestSender object.
            netConnectionFactoryProvider = DoubleCheck.provider(AppModule_ProvideNetConnectionFactoryFactory.create(appModule, serverAddressesProvider));
            // The RensaLia repository joins a remote part built on the sender and a local part
            // reached through the database, then the DAO, then the local repository; the database
            // provider must exist first because the DAO factory takes it.
            rensaLiaRemoteRepositoryProvider = DoubleCheck.provider(RensaLiaRemoteRepositoryFactory.create(dataModule, netConnectionFactoryProvider));
            // One database object, built from the Context, backs the RensaLia and booking DAOs,
            // the rent-object local repository and the booking DB source.
            databaseProviderProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));
            rensaLiaDaoProviderProvider = DoubleCheck.provider(RensaLiaDaoProviderFactory.create(databaseModule, databaseProviderProvider));
            rensaLiaLocalRepositoryProvider = DoubleCheck.provider(RensaLiaLocalRepositoryFactory.create(databaseModule, rensaLiaDaoProviderProvider));
            // defaultDispatcherProvider is passed to the data managers and to many sources below;
            // ioDispatcherProvider, created further down, goes only to appRepositoryProvider.
            defaultDispatcherProvider = DoubleCheck.provider(AppModule_ProvideDefaultDispatcherFactory.create(appModule));
            // Joins remote, local and the default dispatcher into the repository that the three
            // RensaLia use cases on the next lines share.
            rensaLiaRepositoryRensaLiaProvider = DoubleCheck.provider(RensaLiaRepositoryFactory.create(dataModule, rensaLiaRemoteRepositoryProvider, rensaLiaLocalRepositoryProvider, defaultDispatcherProvider));
            getRensaLiaListUseCaseProvider = DoubleCheck.provider(RensaLiaListLoaderFactory.create(bookingModule, rensaLiaRepositoryRensaLiaProvider));
            newRensaLiaUseCaseProvider = DoubleCheck.provider(RensaLiaAdderFactory.create(bookingModule, rensaLiaRepositoryRensaLiaProvider));
            updRensaLiaUseCaseProvider = DoubleCheck.provider(RensaLiaUpdaterFactory.create(bookingModule, rensaLiaRepositoryRensaLiaProvider));
            // bookingRepositoryProvider uses only the sender and the dispatcher; it is separate
            // from the booking data manager built a few lines later, which the calendar and list
            // use cases use.
            bookingRepositoryProvider = DoubleCheck.provider(BookingRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            // This BookingUseCase is the one given to the chess screen, the booking list and both
            // booking editors.
            bookingUseCaseProvider = DoubleCheck.provider(BookingUseCaseFactory.create(bookingModule, bookingRepositoryProvider));
            bookingRemoteRepositoryProvider = DoubleCheck.provider(BookingRemoteRepositoryFactory.create(dataModule, netConnectionFactoryProvider));
            // The booking DAO needs databaseProviderProvider, so the database must be built before
            // this line, as it is for the RensaLia DAO above.
            bookingDaoProviderProvider = DoubleCheck.provider(BookingDaoProviderFactory.create(databaseModule, databaseProviderProvider));
            bookingLocalRepositoryProvider = DoubleCheck.provider(BookingLocalRepositoryFactory.create(dataModule, bookingDaoProviderProvider));
            // Built by BookingDataManagerFactory from the booking remote and local repositories.
            // The calendar, by-id, by-rent-object, full list and by-period use cases all read
            // through it.
            rensaLiaRepositoryBookingProvider = DoubleCheck.provider(BookingDataManagerFactory.create(dataModule, bookingRemoteRepositoryProvider, bookingLocalRepositoryProvider, defaultDispatcherProvider));
            getCalendarBookingDaysUseCaseProvider = DoubleCheck.provider(GetCalendarBookingDaysUseCaseFactory.create(documentModule, rensaLiaRepositoryBookingProvider));
            rentObjectRemoteRepositoryProvider = DoubleCheck.provider(RentObjectRemoteRepositoryFactory.create(dataModule, netConnectionFactoryProvider));
            rentObjectLocalRepositoryProvider = DoubleCheck.provider(RentObjectLocalRepositoryFactory.create(dataModule, databaseProviderProvider));
            // Built by RentObjectDataManagerFactory from the rent-object remote and local
            // repositories. The list, cache and by-id rent object use cases read through it.
            rensaLiaRepositoryRentObjectProvider = DoubleCheck.provider(RentObjectDataManagerFactory.create(dataModule, rentObjectRemoteRepositoryProvider, rentObjectLocalRepositoryProvider, defaultDispatcherProvider));
            getRentObjectsUseCaseProvider = DoubleCheck.provider(GetRentObjectsUseCaseFactory.create(rentObjectModule, rensaLiaRepositoryRentObjectProvider));
            // GetUsersUseCase is built by settingsModule over usersSourceProvider, separate from
            // the company-users and user-access repositories given to the employees screen.
            usersSourceProvider = DoubleCheck.provider(UsersSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getUsersUseCaseProvider = DoubleCheck.provider(GetUsersUseCaseFactory.create(settingsModule, usersSourceProvider));
            // Built from the Context, this repository is the shared store behind the local values
            // read and written below: data sync, cell widths, auth token, auth info, auth fields,
            // Firebase token and receipt language.
            localParamsRepositoryProvider = DoubleCheck.provider(LocalParamsRepositoryFactory.create(dataModule, contextProvider));
            // The data sync flag and both cell-width readers come from localeSettingsModule; their
            // setters later in this method use the same module and repository.
            isDataSyncSettingProvider = DoubleCheck.provider(DataSyncSettingFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            getChessCellWidthDpInPortraitUseCaseProvider = DoubleCheck.provider(GetChessCellWidthDpInPortraitUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            getChessCellWidthDpInLandscapeUseCaseProvider = DoubleCheck.provider(GetChessCellWidthDpInLandscapeUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            // The phone caller and message sender are both built from the Context. The sender two
            // lines down backs three use cases: send message, WhatsApp dialog and send image
            // message.
            systemCallerProvider = DoubleCheck.provider(AppModule_ProvidePhoneCallerFactory.create(appModule, contextProvider));
            phoneCallUseCaseProvider = DoubleCheck.provider(PhoneCallUseCaseFactory.create(messagingModule, systemCallerProvider));
            sendingMessageServiceProvider = DoubleCheck.provider(AppModule_ProvideMessageSenderFactory.create(appModule, contextProvider));
            sendMessageUseCaseProvider = DoubleCheck.provider(SendMessageUseCaseFactory.create(messagingModule, sendingMessageServiceProvider));
            openWhatsAppDialogUseCaseProvider = DoubleCheck.provider(OpenWhatsAppDialogUseCaseFactory.create(messagingModule, sendingMessageServiceProvider));
            getClientByIdUseCaseProvider = DoubleCheck.provider(AppModule_ProvideGetClientByIdUseCaseFactory.create(appModule));
            // The counter data source takes the sender, the Context and the dispatcher; the loader
            // on the next line and the report builder two lines later are both built on it.
            counterDataSourceProvider = DoubleCheck.provider(CounterDataSourceFactory.create(dataModule, netConnectionFactoryProvider, contextProvider, defaultDispatcherProvider));
            saveCountersUseCaseProvider = DoubleCheck.provider(CounterRecordsLoaderFactory.create(bookingModule, counterDataSourceProvider));
            // Must be assigned before the counters report builder on the next line, which takes
            // it. It is also reused by the booking state, new booking state, full list and
            // by-period use cases.
            getRentObjectsCacheUseCaseProvider = DoubleCheck.provider(GetRentObjectsCacheUseCaseFactory.create(rentObjectModule, rensaLiaRepositoryRentObjectProvider));
            getCountersListUseCaseProvider = DoubleCheck.provider(CountersReportBuilderFactory.create(bookingModule, counterDataSourceProvider, contextProvider, getRentObjectsCacheUseCaseProvider));
            // remoteAuthRepositoryProvider feeds the RemoteAuthUseCase stored as
            // getCompanyUseCaseProvider and, five lines down, the company switch use case.
            remoteAuthRepositoryProvider = DoubleCheck.provider(RemoteAuthRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getCompanyUseCaseProvider = DoubleCheck.provider(RemoteAuthUseCaseFactory.create(userModule, remoteAuthRepositoryProvider));
            // Combines the sender, the database and the dispatcher; the company lookup, invite and
            // joined-companies use cases are built on it.
            bookingDbSourceProvider = DoubleCheck.provider(BookingDbSourceFactory.create(dataModule, netConnectionFactoryProvider, databaseProviderProvider, defaultDispatcherProvider));
            // companyLookupProvider is shared by the company switch, both registration use cases,
            // the token refresh and the login use case, so all of them use one lookup object.
            companyLookupProvider = DoubleCheck.provider(CompanyLookupFactory.create(userModule, bookingDbSourceProvider));
            // saveAuthInfoUseCaseProvider writes through localParamsRepositoryProvider and is
            // passed to the company switch, both registrations and login.
            saveAuthInfoUseCaseProvider = DoubleCheck.provider(SaveAuthInfoUseCaseFactory.create(localParamsModule, localParamsRepositoryProvider));
            // Switching company needs the remote auth repository, the company lookup and the
            // auth-info saver, so all three must be assigned before this line.
            setCompanyUseCaseProvider = DoubleCheck.provider(SwitchCompanyUseCaseFactory.create(userModule, remoteAuthRepositoryProvider, companyLookupProvider, saveAuthInfoUseCaseProvider));
            // Built from the Context and used only by the tariff data source on the next line.
            multiStringsProvider = DoubleCheck.provider(MultiStringsFactory.create(dataModule, contextProvider));
            tariffDataSourceProvider = DoubleCheck.provider(TariffDataSourceFactory.create(dataModule, netConnectionFactoryProvider, multiStringsProvider, defaultDispatcherProvider));
            ioDispatcherProvider = DoubleCheck.provider(AppModule_ProvideIoDispatcherFactory.create(appModule));
            configurationProviderProvider = DoubleCheck.provider(AppModule_ProvideConfigurationProviderFactory.create(appModule, contextProvider));
            telephonyAccessProvider = DoubleCheck.provider(AppModule_ProvideTelephonyAccessFactory.create(appModule, contextProvider));
            // Combines the IO dispatcher, configuration and telephony access, each built by
            // appModule; its only consumer is the device fingerprint provider two lines down.
            appRepositoryProvider = DoubleCheck.provider(AppRepositoryFactory.create(dataModule, ioDispatcherProvider, configurationProviderProvider, telephonyAccessProvider));
            appBuildConfigProvider = DoubleCheck.provider(AppModule_ProvideAppVersionFactory.create(appModule, contextProvider));
            // Combines the app repository and the app build config. It is passed to the tariff
            // reader, both registrations, the token refresh, login and device registration.
            deviceFingerprintProviderProvider = DoubleCheck.provider(DeviceFingerprintProviderFactory.create(messagingModule, appRepositoryProvider, appBuildConfigProvider));
            // Only the tariff getter also takes the device fingerprint; the setter on the next
            // line uses the tariff data source alone.
            getSubscriptionUseCaseProvider = DoubleCheck.provider(GetTariffsUseCaseFactory.create(bookingModule, tariffDataSourceProvider, deviceFingerprintProviderProvider));
            setSubscriptionUseCaseProvider = DoubleCheck.provider(SetTariffsUseCaseFactory.create(bookingModule, tariffDataSourceProvider));
            purchasesRepositoryProvider = DoubleCheck.provider(PurchasesRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            // Both purchase savers are built by profileModule over purchasesRepositoryProvider, so
            // the Google and Tinkoff paths share one repository object.
            getAccountUseCaseProvider = DoubleCheck.provider(GooglePurchaseSaverFactory.create(profileModule, purchasesRepositoryProvider));
            setAccountUseCaseProvider = DoubleCheck.provider(TinkoffPurchaseSaverFactory.create(profileModule, purchasesRepositoryProvider));
            // Backs the notifications reader and the user-action sender on the next two lines.
            appMessageSourceProvider = DoubleCheck.provider(AppMessageSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getOptionsUseCaseProvider = DoubleCheck.provider(GetAppNotificationsUseCaseFactory.create(bookingModule, appMessageSourceProvider));
            setOptionsUseCaseProvider = DoubleCheck.provider(SendUserActionUseCaseFactory.create(bookingModule, appMessageSourceProvider));
            // The auth token setter must be assigned before the logout use case on the next line,
            // which takes it together with the Context.
            setAuthTokenUseCaseProvider = DoubleCheck.provider(SetAuthTokenUseCaseFactory.create(authModule, localParamsRepositoryProvider));
            logoutUseCaseProvider = DoubleCheck.provider(LogoutUseCaseFactory.create(authModule, setAuthTokenUseCaseProvider, contextProvider));
            inviteUserUseCaseProvider = DoubleCheck.provider(InviteUserUseCaseFactory.create(userModule, bookingDbSourceProvider));
            // Shared by all five formula use cases: SaveFormula, CalculateFormula,
            // GetFormulaByLevel, FetchFormulas and LoadFormulas.
            calculationRepositoryProvider = DoubleCheck.provider(CalculationRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            updateFormulaUseCaseProvider = DoubleCheck.provider(SaveFormulaFactory.create(paymentModule, calculationRepositoryProvider));
            addFormulaUseCaseProvider = DoubleCheck.provider(CalculateFormulaFactory.create(paymentModule, calculationRepositoryProvider));
            getFormulaByIdUseCaseProvider = DoubleCheck.provider(GetFormulaByLevelFactory.create(paymentModule, calculationRepositoryProvider));
            getFormulasListUseCaseProvider = DoubleCheck.provider(FetchFormulasFactory.create(paymentModule, calculationRepositoryProvider));
            // Used only by the two registration use cases on the next lines, which differ in their
            // factory but not in their inputs.
            registrationSourceProvider = DoubleCheck.provider(RegistrationSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            registrationUseCaseProvider = DoubleCheck.provider(RegisterUserUseCaseFactory.create(companyAuthModule, registrationSourceProvider, deviceFingerprintProviderProvider, companyLookupProvider, saveAuthInfoUseCaseProvider));
            registrationToCompanyUseCaseProvider = DoubleCheck.provider(RegisterAndJoinCompanyUseCaseFactory.create(companyAuthModule, registrationSourceProvider, deviceFingerprintProviderProvider, companyLookupProvider, saveAuthInfoUseCaseProvider));
            // Backs the rent-object types reader and the delete, sort, update and create
            // rent-object use cases.
            listTypeObjectsRepositoryProvider = DoubleCheck.provider(ListTypeObjectsRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getRentObjectsTypesUseCaseProvider = DoubleCheck.provider(GetRentObjectsTypesUseCaseFactory.create(rentObjectModule, listTypeObjectsRepositoryProvider));
            getJoinedCompaniesUseCaseProvider = DoubleCheck.provider(GetJoinedCompaniesUseCaseFactory.create(userModule, bookingDbSourceProvider));
            // The Firebase token reader comes from bookingModule over
            // localParamsRepositoryProvider; its setter, built further down by appModule, uses the
            // same repository.
            getFirebaseTokenUseCaseProvider = DoubleCheck.provider(GetFirebaseTokenUseCaseFactory.create(bookingModule, localParamsRepositoryProvider));
            delRentObjectsUseCaseProvider = DoubleCheck.provider(DelRentObjectsUseCaseFactory.create(rentObjectModule, listTypeObjectsRepositoryProvider));
            sortingRentObjectsUseCaseProvider = DoubleCheck.provider(SortingRentObjectsUseCaseFactory.create(rentObjectModule, listTypeObjectsRepositoryProvider));
            // Lookup by id goes through the rent-object data manager, unlike the update and create
            // use cases on the next lines, which use listTypeObjectsRepositoryProvider.
            getRentObjectByIdUseCaseProvider = DoubleCheck.provider(GetRentObjectByIdUseCaseFactory.create(rentObjectModule, rensaLiaRepositoryRentObjectProvider));
            updateRentObjectUseCaseProvider = DoubleCheck.provider(UpdateRentObjectUseCaseFactory.create(rentObjectModule, listTypeObjectsRepositoryProvider));
            newRentObjectUseCaseProvider = DoubleCheck.provider(NewRentObjectUseCaseFactory.create(rentObjectModule, listTypeObjectsRepositoryProvider));
            // Backs four file use cases: saving and reading rent-object images, and saving and
            // reading booking document images.
            photoSourceProvider = DoubleCheck.provider(PhotoSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            saveRentObjectImageFileUseCaseProvider = DoubleCheck.provider(SaveRentObjectImageFileUseCaseFactory.create(bookingModule, photoSourceProvider));
            getRentObjectImageFileUseCaseProvider = DoubleCheck.provider(GetRentObjectImageFileUseCaseFactory.create(bookingModule, photoSourceProvider));
            // Built from the Context and injected as a BooleanPreferenceStore into the settings
            // and auth screens.
            appSettingsProvider = DoubleCheck.provider(AppModule_ProvideAppSettingsFactory.create(appModule, contextProvider));
            // The only input of the four ban-setting use cases that follow.
            companySettingsRemoteDataSourceProvider = DoubleCheck.provider(CompanySettingsRemoteDataSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getBanChangeOthersBookingsUseCaseProvider = DoubleCheck.provider(GetBanChangeOthersBookingsUseCaseFactory.create(localeSettingsModule, companySettingsRemoteDataSourceProvider));
            setBanChangeOthersBookingsUseCaseProvider = DoubleCheck.provider(SetBanChangeOthersBookingsUseCaseFactory.create(localeSettingsModule, companySettingsRemoteDataSourceProvider));
            getBanOpenOthersBookingsUseCaseProvider = DoubleCheck.provider(GetBanOpenOthersBookingsUseCaseFactory.create(localeSettingsModule, companySettingsRemoteDataSourceProvider));
            setBanOpenOthersBookingsUseCaseProvider = DoubleCheck.provider(SetBanOpenOthersBookingsUseCaseFactory.create(localeSettingsModule, companySettingsRemoteDataSourceProvider));
            // The cell-width setters use localParamsRepositoryProvider, the same object the
            // readers and the data sync flag were built on.
            setChessCellWidthDpInPortraitUseCaseProvider = DoubleCheck.provider(SetChessCellWidthDpInPortraitUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            setChessCellWidthDpInLandscapeUseCaseProvider = DoubleCheck.provider(SetChessCellWidthDpInLandscapeUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            // Shared by the token refresh, login and device registration use cases.
            authSourceProvider = DoubleCheck.provider(AuthSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getAuthTokenUseCaseProvider = DoubleCheck.provider(GetAuthTokenUseCaseFactory.create(authModule, localParamsRepositoryProvider));
            getLastAuthInfoUseCaseProvider = DoubleCheck.provider(GetLastAuthInfoUseCaseFactory.create(localParamsModule, localParamsRepositoryProvider));
            // Takes six providers, the most of any line here, and every one is assigned above;
            // getAuthTokenUseCaseProvider and getLastAuthInfoUseCaseProvider are read nowhere
            // else.
            loginByTokenUseCaseProvider = DoubleCheck.provider(RefreshAuthUseCaseFactory.create(authModule, authSourceProvider, getAuthTokenUseCaseProvider, deviceFingerprintProviderProvider, getFirebaseTokenUseCaseProvider, getLastAuthInfoUseCaseProvider, companyLookupProvider));
            setFirebaseTokenUseCaseProvider = DoubleCheck.provider(AppModule_ProvideSetFirebaseTokenUseCaseFactory.create(appModule, localParamsRepositoryProvider));
            getTariffsInfoUseCaseProvider = DoubleCheck.provider(FetchTariffsUseCaseFactory.create(profileModule, tariffDataSourceProvider));
            // Backs the profile reader and writer on the next two lines, both built by appModule.
            profileSourceProvider = DoubleCheck.provider(ProfileSourceFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getProfileUseCaseProvider = DoubleCheck.provider(AppModule_ProvideGetProfileUseCaseFactory.create(appModule, profileSourceProvider));
            setProfileUseCaseProvider = DoubleCheck.provider(AppModule_ProvideSetProfileUseCaseFactory.create(appModule, profileSourceProvider));
            // remoteUserRepositoryProvider feeds only the RemoteUserUseCase held in
            // getCompanyUsersUseCaseProvider.
            remoteUserRepositoryProvider = DoubleCheck.provider(RemoteUserRepositoryFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getCompanyUsersUseCaseProvider = DoubleCheck.provider(RemoteUserUseCaseFactory.create(userModule, remoteUserRepositoryProvider));
            // A separate appModule repository whose only consumer is the user access setter on the
            // next line.
            usersRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUsersRepositoryFactory.create(appModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            setUserAccessUseCaseProvider = DoubleCheck.provider(AppModule_ProvideSetUserAccessUseCaseFactory.create(appModule, usersRepositoryProvider));
            // The login use case, held in authUseCaseProvider, takes the auth source, fingerprint,
            // company lookup and auth-info saver: the same set each registration use case takes,
            // except for its source.
            authUseCaseProvider = DoubleCheck.provider(LoginUseCaseFactory.create(authModule, authSourceProvider, deviceFingerprintProviderProvider, companyLookupProvider, saveAuthInfoUseCaseProvider));
            // The auth fields reader and writer are built by appModule over
            // localParamsRepositoryProvider and are given only to AuthViewModel.
            getAuthFieldsUseCaseProvider = DoubleCheck.provider(AppModule_ProvideGetAuthFieldsUseCaseFactory.create(appModule, localParamsRepositoryProvider));
            setAuthFieldsUseCaseProvider = DoubleCheck.provider(AppModule_ProvideSetAuthFieldsUseCaseFactory.create(appModule, localParamsRepositoryProvider));
            // Held in remindPasswordUseCaseProvider but built by RegisterDeviceUseCaseFactory;
            // AuthViewModel receives it as a RegisterDeviceUseCase.
            remindPasswordUseCaseProvider = DoubleCheck.provider(RegisterDeviceUseCaseFactory.create(authModule, authSourceProvider, deviceFingerprintProviderProvider));
            // The booking-by-id use case must exist before the booking state use case on the next
            // line, which takes it along with the rent-object cache.
            getBookingByIdUseCaseProvider = DoubleCheck.provider(GetBookingByIdUseCaseFactory.create(documentModule, rensaLiaRepositoryBookingProvider));
            getBookingStateByIdUseCaseProvider = DoubleCheck.provider(GetBookingStateUseCaseFactory.create(documentModule, getBookingByIdUseCaseProvider, getRentObjectsCacheUseCaseProvider));
            // getNewBookingStateUseCaseProvider holds a GetRentObjectCalendarUseCase built only
            // from the rent-object cache.
            getNewBookingStateUseCaseProvider = DoubleCheck.provider(GetRentObjectCalendarUseCaseFactory.create(documentModule, getRentObjectsCacheUseCaseProvider));
            saveBookingDocImageFileUseCaseProvider = DoubleCheck.provider(SaveBookingDocImageFileUseCaseFactory.create(bookingModule, photoSourceProvider));
            getBookingDocImageFileUseCaseProvider = DoubleCheck.provider(GetBookingDocImageFileUseCaseFactory.create(bookingModule, photoSourceProvider));
            sendImageMessageUseCaseProvider = DoubleCheck.provider(SendImageMessageUseCaseFactory.create(messagingModule, sendingMessageServiceProvider));
            // Takes only dataModule. The receipt language reader combines it with
            // localParamsRepositoryProvider, while the setter uses the local params alone.
            localeSystemRepositoryProvider = DoubleCheck.provider(LocaleSystemRepositoryFactory.create(dataModule));
            getReceiptLanguageUseCaseProvider = DoubleCheck.provider(GetReceiptLanguageUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider, localeSystemRepositoryProvider));
            setReceiptLanguageUseCaseProvider = DoubleCheck.provider(SetReceiptLanguageUseCaseFactory.create(localeSettingsModule, localParamsRepositoryProvider));
            // Bookings by rent object also read through the booking data manager and are given
            // only to the full booking editor.
            getBookingListByRentObjectUseCaseProvider = DoubleCheck.provider(GetDaysByRentObjectUseCaseFactory.create(documentModule, rensaLiaRepositoryBookingProvider));
            // LoadFormulas is a fifth use case over calculationRepositoryProvider and is injected
            // only into the full booking editor.
            getCalculationFormulasUseCaseProvider = DoubleCheck.provider(LoadFormulasFactory.create(paymentModule, calculationRepositoryProvider));
            // The print form renderer, the documents creator, then the image and PDF document use
            // cases form a chain built in that order, each taking the one before it.
            printFormRendererProvider = DoubleCheck.provider(PrintFormRendererFactory.create(layoutModule));
            documentsCreatorServiceProvider = DoubleCheck.provider(DocumentsCreatorServiceFactory.create(layoutModule, printFormRendererProvider));
            createImageDocumentUseCaseProvider = DoubleCheck.provider(CreateImageDocumentFactory.create(documentModule, documentsCreatorServiceProvider));
            createPdfDocumentUseCaseProvider = DoubleCheck.provider(CreatePdfDocumentFactory.create(documentModule, documentsCreatorServiceProvider));
            // Built from the Context and feeds only GetPrintForms on the next line.
            queryStoreProvider = DoubleCheck.provider(QueryStoreFactory.create(dataModule, contextProvider));
            getPrintFormsUseCaseProvider = DoubleCheck.provider(GetPrintFormsFactory.create(documentModule, queryStoreProvider));
            // The full list and the by-period use cases at the end of this method both combine the
            // booking data manager with the rent-object cache.
            getBookingListUseCaseProvider = DoubleCheck.provider(GetFullBookingListUseCaseFactory.create(documentModule, rensaLiaRepositoryBookingProvider, getRentObjectsCacheUseCaseProvider));
            // storeProvider feeds only the report use case on the next line, which
            // bookingDataModule builds.
            storeProvider = DoubleCheck.provider(StoreFactory.create(dataModule, netConnectionFactoryProvider, defaultDispatcherProvider));
            getBookingReportUseCaseProvider = DoubleCheck.provider(GetReportDaysUseCaseFactory.create(bookingDataModule, storeProvider));
            getBookingListByPeriodUseCaseProvider = DoubleCheck.provider(GetBookingDaysUseCaseFactory.create(documentModule, rensaLiaRepositoryBookingProvider, getRentObjectsCacheUseCaseProvider));
        }


        /**
         * Sets nine values on the login screen: the login use case, the shared sender, the token
         * setter, the auth fields reader and writer, device registration, the
         * BooleanPreferenceStore, the server address list and the Firebase token reader.
         */
        private AuthViewModel injectAuthViewModel(AuthViewModel model) {
            AuthViewModel_MembersInjector.injectAuthUseCase(model, (LoginUseCase) authUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectNetConnectionFactory(model, (ServerRequestSender) netConnectionFactoryProvider.get());
            AuthViewModel_MembersInjector.injectSetAuthTokenUseCase(model, (SetAuthTokenUseCase) setAuthTokenUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectGetAuthFieldsUseCase(model, (GetAuthFieldsUseCase) getAuthFieldsUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectSetAuthFieldsUseCase(model, (SetAuthFieldsUseCase) setAuthFieldsUseCaseProvider.get());
            // The setter is named for password reminders, but the value is the
            // RegisterDeviceUseCase described in initialize.
            AuthViewModel_MembersInjector.injectRemindPasswordUseCase(model, (RegisterDeviceUseCase) remindPasswordUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectSettingsNik(model, (BooleanPreferenceStore) appSettingsProvider.get());
            AuthViewModel_MembersInjector.injectServerAddresses(model, (ListSupplier) serverAddressesProvider.get());
            AuthViewModel_MembersInjector.injectGetFirebaseTokenUseCase(model, (GetFirebaseTokenUseCase) getFirebaseTokenUseCaseProvider.get());
            return model;
        }

        /**
         * Sets 14 fields on the quick booking editor. Every value here is also injected into
         * BookingFullEditViewModel, so the two editors share each of these use case objects.
         */
        private BookingFastEditViewModel injectBookingFastEditViewModel(BookingFastEditViewModel model) {
            BookingFastEditViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingByIdUseCase(model, (GetBookingByIdUseCase) getBookingByIdUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingStateByIdUseCase(model, (GetBookingStateUseCase) getBookingStateByIdUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetNewBookingStateUseCase(model, (GetRentObjectCalendarUseCase) getNewBookingStateUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSaveBookingDocImageFileUseCase(model, (SaveBookingDocImageFileUseCase) saveBookingDocImageFileUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingDocImageFileUseCase(model, (GetBookingDocImageFileUseCase) getBookingDocImageFileUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSendImageMessageUseCase(model, (SendImageMessageUseCase) sendImageMessageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (RensaLiaListLoader) getRensaLiaListUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetReceiptLanguageUseCase(model, (GetReceiptLanguageUseCase) getReceiptLanguageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSetReceiptLanguageUseCase(model, (SetReceiptLanguageUseCase) setReceiptLanguageUseCaseProvider.get());
            return model;
        }

        /**
         * Sets 20 fields: the 14 the quick editor receives plus bookings by rent object, the
         * formula by id, the formula list, the image and PDF document creators and the print
         * forms.
         */
        private BookingFullEditViewModel injectBookingFullEditViewModel(BookingFullEditViewModel model) {
            BookingFullEditViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingListByRentObject(model, (GetDaysByRentObjectUseCase) getBookingListByRentObjectUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingByIdUseCase(model, (GetBookingByIdUseCase) getBookingByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingStateByIdUseCase(model, (GetBookingStateUseCase) getBookingStateByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetNewBookingStateUseCase(model, (GetRentObjectCalendarUseCase) getNewBookingStateUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSaveBookingDocImageFileUseCase(model, (SaveBookingDocImageFileUseCase) saveBookingDocImageFileUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingDocImageFileUseCase(model, (GetBookingDocImageFileUseCase) getBookingDocImageFileUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSendImageMessageUseCase(model, (SendImageMessageUseCase) sendImageMessageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (RensaLiaListLoader) getRensaLiaListUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetReceiptLanguageUseCase(model, (GetReceiptLanguageUseCase) getReceiptLanguageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSetReceiptLanguageUseCase(model, (SetReceiptLanguageUseCase) setReceiptLanguageUseCaseProvider.get());
            // The same GetFormulaByLevel object that PriceCalculationViewModel receives, so both
            // screens read formulas through it.
            BookingFullEditViewModel_MembersInjector.injectGetCalculationFormulaById(model, (GetFormulaByLevel) getFormulaByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetCalculationFormulas(model, (LoadFormulas) getCalculationFormulasUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectCreateImageDocument(model, (CreateImageDocument) createImageDocumentUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectCreatePdfDocument(model, (CreatePdfDocument) createPdfDocumentUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetPrintForms(model, (GetPrintForms) getPrintFormsUseCaseProvider.get());
            return model;
        }

        /**
         * The booking list gets the shared BookingUseCase and rent-object list, the full list and
         * by-period use cases over the booking data manager, and the report use case over
         * storeProvider.
         */
        private BookingListViewModel injectBookingListViewModel(BookingListViewModel model) {
            BookingListViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingListUseCase(model, (GetFullBookingListUseCase) getBookingListUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingReportUseCase(model, (GetReportDaysUseCase) getBookingReportUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingListByPeriodUseCase(model, (GetBookingDaysUseCase) getBookingListByPeriodUseCaseProvider.get());
            return model;
        }

        /**
         * Each public overload only delegates to its private method. Injecting the same model
         * twice passes the same objects again, because every provider read by the inject methods
         * is wrapped in DoubleCheck.
         */
        @Override
        public void inject(StartViewModel model) {
            injectStartViewModel(model);
        }

        @Override
        public void inject(TariffInfoViewModel model) {
            injectTariffInfoViewModel(model);
        }

        @Override
        public void inject(BookingFastEditViewModel model) {
            injectBookingFastEditViewModel(model);
        }

        /**
         * The one overload whose private method has a different name, injectHomeViewModel.
         */
        @Override
        public void inject(MainViewModel model) {
            injectHomeViewModel(model);
        }

        @Override
        public void inject(SettingsViewModel model) {
            injectSettingsViewModel(model);
        }

        @Override
        public void inject(AuthViewModel model) {
            injectAuthViewModel(model);
        }

        @Override
        public void inject(RegistrationViewModel model) {
            injectRegistrationViewModel(model);
        }

        @Override
        public void inject(CounterListViewModel model) {
            injectCounterListViewModel(model);
        }

        @Override
        public void inject(BookingListViewModel model) {
            injectBookingListViewModel(model);
        }

        @Override
        public void inject(UsersListViewModel model) {
            injectUsersListViewModel(model);
        }

        @Override
        public void inject(ClientsListViewModel model) {
            injectClientsListViewModel(model);
        }

        @Override
        public void inject(RentObjectListViewModel model) {
            injectRentObjectListViewModel(model);
        }

        @Override
        public void inject(UserProfileViewModel model) {
            injectUserProfileViewModel(model);
        }

        @Override
        public void inject(RensaLiaViewModel model) {
            injectRensaLiaViewModel(model);
        }

        /**
         * The chess screen and the settings screen receive the same cell-width readers and data
         * sync flag from the cached providers.
         */
        @Override
        public void inject(ChessViewModel model) {
            injectChessViewModel(model);
        }

        @Override
        public void inject(BookingFullEditViewModel model) {
            injectBookingFullEditViewModel(model);
        }

        @Override
        public void inject(ClientEditViewModel model) {
            injectClientEditViewModel(model);
        }

        @Override
        public void inject(CounterEditViewModel model) {
            injectCounterEditViewModel(model);
        }

        @Override
        public void inject(PriceCalculationViewModel model) {
            injectPriceCalculationViewModel(model);
        }

        @Override
        public void inject(RentObjectViewModel model) {
            injectRentObjectViewModel(model);
        }

        /** Supplies the application context taken from the component dependency. */
        private static final class ContextProvider implements Provider {
            /**
             * Kept so get() can ask the dependency for the context on every call instead of
             * capturing the context once at construction.
             */
            private final AppDependencies appDependencies;

            ContextProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Context get() {
                // If AppDependencies.context() returns null, checkNotNullFromComponent throws
                // NullPointerException here, when a provider built from the context first needs it
                // rather than when the component is built.
                return (Context) Preconditions.checkNotNullFromComponent(appDependencies.context());
            }
        }
    }
}
