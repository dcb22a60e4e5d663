package di;

import account.GetAccountUseCase;
import account.SetAccountUseCase;

import android.content.Context;

import auth.AuthUseCase;
import auth.LoginByTokenUseCase;
import app.auth.LogoutUseCase;
import auth.RemindPasswordUseCase;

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
import booking.GetBookingListByPeriodUseCase;
import booking.GetBookingListByRentObjectUseCase;
import booking.GetBookingListUseCase;
import booking.GetBookingReportUseCase;
import booking.GetBookingStateByIdUseCase;
import booking.facade.GetCalendarBookingDaysUseCase;
import booking.GetNewBookingStateUseCase;

import rensalia.GetRensaLiaListUseCase;
import rensalia.NewRensaLiaUseCase;
import rensalia.UpdRensaLiaUseCase;

import client.GetClientByIdUseCase;

import communication.OpenWhatsAppDialogUseCase;
import communication.PhoneCallUseCase;
import communication.SendImageMessageUseCase;
import communication.SendMessageUseCase;

import company.GetCompanyUseCase;
import company.GetCompanyUsersUseCase;
import company.SetCompanyUseCase;

import config.AppSettings;

import counter.GetCountersListUseCase;
import counter.SaveCountersUseCase;

import credentials.GetAuthFieldsUseCase;
import credentials.SetAuthFieldsUseCase;
import credentials.SetAuthTokenUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import data.ApiModule;
import data.ApiModule_ProvideApiServiceFactory;
import data.ApiModule_ProvideDeviceApiFactory;
import data.RepositoryModule;
import data.RepositoryModule_ProvideAccountRepositoryFactory;
import data.RepositoryModule_ProvideAuthRepositoryFactory;
import data.RepositoryModule_ProvideBookingEditRepositoryFactory;
import data.RepositoryModule_ProvideBookingSourceRepositoryFactory;
import data.RepositoryModule_ProvideBookingsRepositoryFactory;
import data.RepositoryModule_ProvideCompanyRepositoryFactory;
import data.RepositoryModule_ProvideCompanySettingsRepositoryFactory;
import data.RepositoryModule_ProvideCounterRepositoryFactory;
import data.RepositoryModule_ProvideDeviceRepositoryFactory;
import data.RepositoryModule_ProvideEmployeesRepositoryFactory;
import data.RepositoryModule_ProvideFormulaRepositoryFactory;
import data.RepositoryModule_ProvideImageFileRepositoryFactory;
import data.RepositoryModule_ProvideLocalBookingDataSourceFactory;
import data.RepositoryModule_ProvideLocalRentObjectDataSourceFactory;
import data.RepositoryModule_ProvideOptionsRepositoryFactory;
import data.RepositoryModule_ProvidePreferencesRepositoryFactory;
import data.RepositoryModule_ProvidePrintFormRepositoryFactory;
import data.RepositoryModule_ProvideProfileRepositoryFactory;
import data.RepositoryModule_ProvidePurchaseDataSourceFactory;
import data.RepositoryModule_ProvideReceiptLanguagesFactory;
import data.RepositoryModule_ProvideRegistrationRepositoryFactory;
import data.RepositoryModule_ProvideRemoteBookingDataSourceFactory;
import data.RepositoryModule_ProvideRemoteBookingSourceDataSourceFactory;
import data.RepositoryModule_ProvideRemoteRentObjectDataSourceFactory;
import data.RepositoryModule_ProvideRentObjectEditRepositoryFactory;
import data.RepositoryModule_ProvideRentObjectsRepositoryFactory;
import data.RepositoryModule_ProvideReportRepositoryFactory;
import data.RepositoryModule_ProvideSubscriptionRepositoryFactory;
import data.RepositoryModule_ProvideUserAccountRepositoryFactory;
import data.RepositoryModule_ProvideUsersRepositoryFactory;

import document.CreateImageDocumentUseCase;
import document.CreatePdfDocumentUseCase;

import app.di3.AuthModule;
import domain.AuthModule_ProvideAuthUseCaseFactory;
import domain.AuthModule_ProvideGetAuthFieldsUseCaseFactory;
import domain.AuthModule_ProvideGetAuthTokenUseCaseFactory;
import domain.AuthModule_ProvideLoginByTokenUseCaseFactory;
import domain.AuthModule_ProvideLogoutUseCaseFactory;
import domain.AuthModule_ProvideRemindPasswordUseCaseFactory;
import domain.AuthModule_ProvideSetAuthFieldsUseCaseFactory;
import domain.AuthModule_ProvideSetAuthTokenUseCaseFactory;
import app.di3.BookingModule;
import domain.BookingModule_ProvideCreateImageDocumentUseCaseFactory;
import domain.BookingModule_ProvideCreatePdfDocumentUseCaseFactory;
import domain.BookingModule_ProvideGetBookingByIdUseCaseFactory;
import domain.BookingModule_ProvideGetBookingListByPeriodUseCaseFactory;
import domain.BookingModule_ProvideGetBookingListByRentObjectUseCaseFactory;
import domain.BookingModule_ProvideGetBookingListUseCaseFactory;
import domain.BookingModule_ProvideGetBookingStateByIdUseCaseFactory;
import domain.BookingModule_ProvideGetCalendarBookingDaysUseCaseFactory;
import domain.BookingModule_ProvideGetNewBookingStateUseCaseFactory;
import domain.BookingModule_ProvideGetPrintFormsUseCaseFactory;
import domain.ClientModule;
import domain.ClientModule_ProvideGetClientByIdUseCaseFactory;
import domain.CompanyModule;
import domain.CompanyModule_ProvideCurrentCompanyFactory;
import domain.CompanyModule_ProvideGetCompanyUseCaseFactory;
import domain.CompanyModule_ProvideGetCompanyUsersUseCaseFactory;
import domain.CompanyModule_ProvideGetJoinedCompaniesUseCaseFactory;
import domain.CompanyModule_ProvideInviteUserUseCaseFactory;
import domain.CompanyModule_ProvideSetCompanyUseCaseFactory;
import domain.CompanyModule_ProvideSetUserAccessUseCaseFactory;
import app.di3.DatabaseModule;
import domain.DatabaseModule_ProvideBookingDaoFactory;
import domain.DatabaseModule_ProvideBookingSourceDaoFactory;
import domain.DatabaseModule_ProvideDatabaseFactory;
import domain.DatabaseModule_ProvideLocalBookingSourceDataSourceFactory;
import domain.DeviceModule;
import domain.DeviceModule_ProvideDeviceInfoFactory;
import domain.DeviceModule_ProvideOpenWhatsAppDialogUseCaseFactory;
import domain.DeviceModule_ProvidePhoneCallUseCaseFactory;
import domain.DeviceModule_ProvideSendImageMessageUseCaseFactory;
import domain.DeviceModule_ProvideSendMessageUseCaseFactory;
import app.di3.DocumentModule;
import domain.DocumentModule_ProvideDocumentGeneratorFactory;
import domain.DocumentModule_ProvideDocumentRendererFactory;
import domain.FormulaModule;
import domain.FormulaModule_ProvideAddFormulaUseCaseFactory;
import domain.FormulaModule_ProvideGetCalculationFormulasUseCaseFactory;
import domain.FormulaModule_ProvideGetFormulaByIdUseCaseFactory;
import domain.FormulaModule_ProvideGetFormulasListUseCaseFactory;
import domain.FormulaModule_ProvideUpdateFormulaUseCaseFactory;
import app.di3.ProfileModule;
import domain.ProfileModule_ProvideGetProfileUseCaseFactory;
import domain.ProfileModule_ProvideSetProfileUseCaseFactory;
import domain.RegistrationModule;
import domain.RegistrationModule_ProvideRegistrationToCompanyUseCaseFactory;
import domain.RegistrationModule_ProvideRegistrationUseCaseFactory;
import app.di3.RentObjectModule;
import domain.RentObjectModule_ProvideDelRentObjectsUseCaseFactory;
import domain.RentObjectModule_ProvideGetRentObjectByIdUseCaseFactory;
import domain.RentObjectModule_ProvideGetRentObjectsCacheUseCaseFactory;
import domain.RentObjectModule_ProvideGetRentObjectsTypesUseCaseFactory;
import domain.RentObjectModule_ProvideGetRentObjectsUseCaseFactory;
import domain.RentObjectModule_ProvideNewRentObjectUseCaseFactory;
import domain.RentObjectModule_ProvideSortingRentObjectsUseCaseFactory;
import domain.RentObjectModule_ProvideUpdateRentObjectUseCaseFactory;
import app.di3.ReportModule;
import domain.ReportModule_ProvideGetBookingReportUseCaseFactory;
import app.di3.SettingsModule;
import domain.SettingsModule_ProvideGetBanChangeOthersBookingsUseCaseFactory;
import domain.SettingsModule_ProvideGetBanOpenOthersBookingsUseCaseFactory;
import domain.SettingsModule_ProvideGetChessCellWidthDpInLandscapeUseCaseFactory;
import domain.SettingsModule_ProvideGetChessCellWidthDpInPortraitUseCaseFactory;
import domain.SettingsModule_ProvideGetReceiptLanguageUseCaseFactory;
import domain.SettingsModule_ProvideIsDataSyncSettingFactory;
import domain.SettingsModule_ProvideSetBanChangeOthersBookingsUseCaseFactory;
import domain.SettingsModule_ProvideSetBanOpenOthersBookingsUseCaseFactory;
import domain.SettingsModule_ProvideSetChessCellWidthDpInLandscapeUseCaseFactory;
import domain.SettingsModule_ProvideSetChessCellWidthDpInPortraitUseCaseFactory;
import domain.SettingsModule_ProvideSetReceiptLanguageUseCaseFactory;
import domain.StorageModule;
import domain.StorageModule_ProvideTokenStorageFactory;
import domain.StorageModule_ProvideUserStorageFactory;
import domain.TariffModule;
import domain.TariffModule_ProvideGetAccountUseCaseFactory;
import domain.TariffModule_ProvideGetTariffsInfoUseCaseFactory;
import domain.TariffModule_ProvideSetAccountUseCaseFactory;
import domain.UseCaseModule;
import domain.UseCaseModule_ProvideBookingUseCaseFactory;
import domain.UseCaseModule_ProvideGetBookingDocImageFileUseCaseFactory;
import domain.UseCaseModule_ProvideGetBookingSourceListUseCaseFactory;
import domain.UseCaseModule_ProvideGetCountersListUseCaseFactory;
import domain.UseCaseModule_ProvideGetFirebaseTokenUseCaseFactory;
import domain.UseCaseModule_ProvideGetOptionsUseCaseFactory;
import domain.UseCaseModule_ProvideGetRentObjectImageFileUseCaseFactory;
import domain.UseCaseModule_ProvideGetSubscriptionUseCaseFactory;
import domain.UseCaseModule_ProvideNewBookingSourceUseCaseFactory;
import domain.UseCaseModule_ProvideSaveBookingDocImageFileUseCaseFactory;
import domain.UseCaseModule_ProvideSaveCountersUseCaseFactory;
import domain.UseCaseModule_ProvideSaveRentObjectImageFileUseCaseFactory;
import domain.UseCaseModule_ProvideSetFirebaseTokenUseCaseFactory;
import domain.UseCaseModule_ProvideSetOptionsUseCaseFactory;
import domain.UseCaseModule_ProvideSetSubscriptionUseCaseFactory;
import domain.UseCaseModule_ProvideUpdBookingSourceUseCaseFactory;
import domain.UsersModule;
import domain.UsersModule_ProvideGetUsersUseCaseFactory;

import formula.AddFormulaUseCase;
import formula.GetCalculationFormulasUseCase;
import formula.GetFormulaByIdUseCase;
import formula.GetFormulasListUseCase;
import formula.UpdateFormulaUseCase;

import home.HomeViewModel;
import home.HomeViewModel_MembersInjector;

import imagefile.GetBookingDocImageFileUseCase;
import imagefile.GetRentObjectImageFileUseCase;
import imagefile.SaveBookingDocImageFileUseCase;
import imagefile.SaveRentObjectImageFileUseCase;

import javax.inject.Provider;

import net.NetConnectionFactory;

import options.GetOptionsUseCase;
import options.SetOptionsUseCase;

import printform.GetPrintFormsUseCase;

import push.GetFirebaseTokenUseCase;
import push.SetFirebaseTokenUseCase;

import registration.RegistrationToCompanyUseCase;
import registration.RegistrationUseCase;

import rentobject.DelRentObjectsUseCase;
import rentobject.GetJoinedCompaniesUseCase;
import app.rentobjects.GetRentObjectByIdUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;
import rentobject.GetRentObjectsTypesUseCase;
import app.rentobjects.GetRentObjectsUseCase;
import rentobject.NewRentObjectUseCase;
import rentobject.SortingRentObjectsUseCase;
import rentobject.UpdateRentObjectUseCase;

import server.ServerAddresses;

import settings.GetBanChangeOthersBookingsUseCase;
import settings.GetBanOpenOthersBookingsUseCase;
import settings.GetChessCellWidthDpInLandscapeUseCase;
import settings.GetChessCellWidthDpInPortraitUseCase;
import settings.GetReceiptLanguageUseCase;
import settings.SetBanChangeOthersBookingsUseCase;
import settings.SetBanOpenOthersBookingsUseCase;
import settings.SetChessCellWidthDpInLandscapeUseCase;
import settings.SetChessCellWidthDpInPortraitUseCase;
import settings.SetReceiptLanguageUseCase;

import subscription.GetSubscriptionUseCase;
import subscription.SetSubscriptionUseCase;

import sync.IsDataSyncSetting;

import tariff.GetTariffsInfoUseCase;

import user.GetProfileUseCase;
import user.GetUsersUseCase;
import user.InviteUserUseCase;
import user.SetProfileUseCase;
import user.SetUserAccessUseCase;

/**
 * Dagger component: wires the modules into providers and injects the view models.
 */
public abstract class DaggerAppComponent {
    /**
     * Entry point for creating the component; appDependencies must be supplied on the returned
     * builder before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private UseCaseModule useCaseModule;
        private AuthModule authModule;
        private ProfileModule profileModule;
        private RepositoryModule repositoryModule;
        private CompanyModule companyModule;
        private RentObjectModule rentObjectModule;
        private RegistrationModule registrationModule;
        private TariffModule tariffModule;
        private SettingsModule settingsModule;
        private ClientModule clientModule;
        private DeviceModule deviceModule;
        private AppModule appModule;
        private DocumentModule documentModule;
        private ReportModule reportModule;
        private BookingModule bookingModule;
        private DatabaseModule databaseModule;
        private UsersModule usersModule;
        private StorageModule storageModule;
        private FormulaModule formulaModule;
        private ApiModule apiModule;
        private AppDependencies appDependencies;

        /**
         * Any module not supplied is created with its no-argument constructor. appDependencies has
         * no default and must be set first. Each call returns a new component with its own
         * memoized instances. The module objects, however, stay in the builder fields and are
         * reused by every component built from the same builder.
         */
        public AppComponent build() {
            if (useCaseModule == null) {
                useCaseModule = new UseCaseModule();
            }
            if (authModule == null) {
                authModule = new AuthModule();
            }
            if (profileModule == null) {
                profileModule = new ProfileModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            if (companyModule == null) {
                companyModule = new CompanyModule();
            }
            if (rentObjectModule == null) {
                rentObjectModule = new RentObjectModule();
            }
            if (registrationModule == null) {
                registrationModule = new RegistrationModule();
            }
            if (tariffModule == null) {
                tariffModule = new TariffModule();
            }
            if (settingsModule == null) {
                settingsModule = new SettingsModule();
            }
            if (clientModule == null) {
                clientModule = new ClientModule();
            }
            if (deviceModule == null) {
                deviceModule = new DeviceModule();
            }
            if (appModule == null) {
                appModule = new AppModule();
            }
            if (documentModule == null) {
                documentModule = new DocumentModule();
            }
            if (reportModule == null) {
                reportModule = new ReportModule();
            }
            if (bookingModule == null) {
                bookingModule = new BookingModule();
            }
            if (databaseModule == null) {
                databaseModule = new DatabaseModule();
            }
            if (usersModule == null) {
                usersModule = new UsersModule();
            }
            if (storageModule == null) {
                storageModule = new StorageModule();
            }
            if (formulaModule == null) {
                formulaModule = new FormulaModule();
            }
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            // Throws IllegalStateException when appDependencies(...) was never called. Because
            // this check runs after the module defaults, the builder's module fields are already
            // filled even when it fails.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new AppComponentImpl(useCaseModule, authModule, profileModule, repositoryModule, companyModule,
                    rentObjectModule, registrationModule, tariffModule, settingsModule, clientModule, deviceModule,
                    appModule, documentModule, reportModule, bookingModule, databaseModule, usersModule,
                    storageModule, formulaModule, apiModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            // A null argument is rejected here with NullPointerException, so a null dependency is
            // caught before build rather than later.
            this.appDependencies = (AppDependencies) Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * The constructor is private so that builder() is the only way to obtain a Builder.
         */
        private Builder() {}
    }

    /**
     * Holds one provider per binding. Almost all of them are wrapped in DoubleCheck, which creates
     * the instance lazily on the first get and, guarded by a lock, returns that same instance
     * afterwards. Each binding is therefore a single object per component instance, shared by
     * every view model this component injects.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider serverAddressesProvider;
        private Provider companySettingsRepositoryProvider;
        private Provider updateFormulaUseCaseProvider;
        private Provider getFirebaseTokenUseCaseProvider;
        private Provider getBanChangeOthersBookingsUseCaseProvider;
        private Provider addFormulaUseCaseProvider;
        private Provider bookingEditRepositoryProvider;
        private Provider setBanChangeOthersBookingsUseCaseProvider;
        private Provider getFormulasListUseCaseProvider;
        private Provider bookingUseCaseProvider;
        private Provider getBanOpenOthersBookingsUseCaseProvider;
        private Provider remoteBookingDataSourceProvider;
        private Provider setBanOpenOthersBookingsUseCaseProvider;
        private Provider bookingDaoProvider;
        private Provider setChessCellWidthDpInPortraitUseCaseProvider;
        private Provider localBookingDataSourceProvider;
        private Provider setChessCellWidthDpInLandscapeUseCaseProvider;
        private Provider bookingsRepositoryProvider;
        private Provider profileRepositoryProvider;
        private Provider remoteRentObjectDataSourceProvider;
        private Provider getProfileUseCaseProvider;
        private Provider localRentObjectDataSourceProvider;
        private Provider setProfileUseCaseProvider;
        private Provider rentObjectsRepositoryProvider;
        private Provider rentObjectEditRepositoryProvider;
        private Provider getRentObjectsCacheUseCaseProvider;
        private Provider delRentObjectsUseCaseProvider;
        private Provider getBookingListUseCaseProvider;
        private Provider sortingRentObjectsUseCaseProvider;
        private Provider getRentObjectsUseCaseProvider;
        private Provider getRentObjectByIdUseCaseProvider;
        private Provider reportRepositoryProvider;
        private Provider updateRentObjectUseCaseProvider;
        private Provider getBookingReportUseCaseProvider;
        private Provider newRentObjectUseCaseProvider;
        private Provider getBookingListByPeriodUseCaseProvider;
        private Provider saveRentObjectImageFileUseCaseProvider;
        private Provider getBookingListByRentObjectUseCaseProvider;
        private Provider getRentObjectImageFileUseCaseProvider;
        private Provider getBookingByIdUseCaseProvider;
        private Provider counterRepositoryProvider;
        private Provider getBookingStateByIdUseCaseProvider;
        private Provider getCountersListUseCaseProvider;
        private Provider getNewBookingStateUseCaseProvider;
        private Provider saveCountersUseCaseProvider;
        private Provider imageFileRepositoryProvider;
        private Provider employeesRepositoryProvider;
        private Provider saveBookingDocImageFileUseCaseProvider;
        private Provider getCompanyUsersUseCaseProvider;
        private Provider getBookingDocImageFileUseCaseProvider;
        private Provider setUserAccessUseCaseProvider;
        private Provider phoneCallerProvider;
        private Provider inviteUserUseCaseProvider;
        private Provider phoneCallUseCaseProvider;
        private Provider companyRepositoryProvider;
        private Provider messageSenderProvider;
        private Provider getCompanyUseCaseProvider;
        private Provider sendMessageUseCaseProvider;
        private Provider setCompanyUseCaseProvider;
        private Provider sendImageMessageUseCaseProvider;
        private Provider purchaseDataSourceProvider;
        private Provider openWhatsAppDialogUseCaseProvider;
        private Provider subscriptionRepositoryProvider;
        private Provider contextProvider;
        private Provider remoteRensaLiaDataSourceProvider;
        private Provider getSubscriptionUseCaseProvider;
        private Provider appSettingsProvider;
        private Provider rensaLiaDaoProvider;
        private Provider setSubscriptionUseCaseProvider;
        private Provider preferencesRepositoryProvider;
        private Provider localRensaLiaDataSourceProvider;
        private Provider accountRepositoryProvider;
        private Provider isDataSyncSettingProvider;
        private Provider rensaLiaRepositoryProvider;
        private Provider getAccountUseCaseProvider;
        private Provider netConnectionFactoryProvider;
        private Provider getRensaLiaListUseCaseProvider;
        private Provider setAccountUseCaseProvider;
        private Provider apiServiceProvider;
        private Provider receiptLanguagesProvider;
        private Provider optionsRepositoryProvider;
        private Provider authRepositoryProvider;
        private Provider getReceiptLanguageUseCaseProvider;
        private Provider getOptionsUseCaseProvider;
        private Provider deviceApiProvider;
        private Provider setReceiptLanguageUseCaseProvider;
        private Provider setOptionsUseCaseProvider;
        private Provider deviceIdProvider;
        private Provider formulaRepositoryProvider;
        private Provider logoutUseCaseProvider;
        private Provider appVersionProvider;
        private Provider getFormulaByIdUseCaseProvider;
        private Provider registrationRepositoryProvider;
        private Provider deviceRepositoryProvider;
        private Provider getCalculationFormulasUseCaseProvider;
        private Provider registrationUseCaseProvider;
        private Provider localeProvider;
        private Provider documentRendererProvider;
        private Provider registrationToCompanyUseCaseProvider;
        private Provider deviceInfoProvider;
        private Provider documentGeneratorProvider;
        private Provider getRentObjectsTypesUseCaseProvider;
        private Provider databaseProvider;
        private Provider createImageDocumentUseCaseProvider;
        private Provider getJoinedCompaniesUseCaseProvider;
        private Provider userAccountRepositoryProvider;
        private Provider createPdfDocumentUseCaseProvider;
        private Provider getAuthTokenUseCaseProvider;
        private Provider currentCompanyProvider;
        private Provider printFormRepositoryProvider;
        private Provider tokenStorageProvider;
        private Provider userStorageProvider;
        private Provider getPrintFormsUseCaseProvider;
        private Provider loginByTokenUseCaseProvider;
        private Provider authUseCaseProvider;
        private Provider getCalendarBookingDaysUseCaseProvider;
        private Provider setFirebaseTokenUseCaseProvider;
        private Provider setAuthTokenUseCaseProvider;
        private Provider usersRepositoryProvider;
        private Provider getClientByIdUseCaseProvider;
        private Provider getAuthFieldsUseCaseProvider;
        private Provider getUsersUseCaseProvider;
        private Provider newRensaLiaUseCaseProvider;
        private Provider setAuthFieldsUseCaseProvider;
        private Provider getChessCellWidthDpInPortraitUseCaseProvider;
        private Provider updRensaLiaUseCaseProvider;
        private Provider remindPasswordUseCaseProvider;
        private Provider getChessCellWidthDpInLandscapeUseCaseProvider;
        private Provider getTariffsInfoUseCaseProvider;
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Kept because appSettings() calls the module method directly on every injection that
         * needs AppSettings.
         */
        private final AppModule appModule;
        /**
         * Kept for appSettings(). ContextProvider holds its own reference to the same dependency
         * object.
         */
        private final AppDependencies appDependencies;

        private AppComponentImpl(UseCaseModule useCaseModule, AuthModule authModule, ProfileModule profileModule,
                RepositoryModule repositoryModule, CompanyModule companyModule, RentObjectModule rentObjectModule,
                RegistrationModule registrationModule, TariffModule tariffModule, SettingsModule settingsModule,
                ClientModule clientModule, DeviceModule deviceModule, AppModule appModule,
                DocumentModule documentModule, ReportModule reportModule, BookingModule bookingModule,
                DatabaseModule databaseModule, UsersModule usersModule, StorageModule storageModule,
                FormulaModule formulaModule, ApiModule apiModule, AppDependencies appDependencies) {
            this.appModule = appModule;
            this.appDependencies = appDependencies;
            // The constructor must run initialize before initialize2. Fields such as
            // companyRepositoryProvider, currentCompanyProvider, userStorageProvider,
            // setAuthTokenUseCaseProvider, rensaLiaRepositoryProvider,
            // formulaRepositoryProvider, rentObjectEditRepositoryProvider and registration inputs
            // are assigned only in the first method. The second method reads them as factory
            // arguments.
            initialize(useCaseModule, authModule, profileModule, repositoryModule, companyModule, rentObjectModule,
                    registrationModule, tariffModule, settingsModule, clientModule, deviceModule, appModule,
                    documentModule, reportModule, bookingModule, databaseModule, usersModule, storageModule,
                    formulaModule, apiModule, appDependencies);
            // If these two calls were swapped, the factories built in initialize2 would be handed
            // null instead of providers. The component would still build, and the problem would
            // only show up when a view model asked for one of those use cases.
            initialize2(useCaseModule, authModule, profileModule, repositoryModule, companyModule, rentObjectModule,
                    registrationModule, tariffModule, settingsModule, clientModule, deviceModule, appModule,
                    documentModule, reportModule, bookingModule, databaseModule, usersModule, storageModule,
                    formulaModule, apiModule, appDependencies);
        }

        /**
         * Each get on a memoized provider returns the shared per-component instance, so booking
         * edit screens receive the same booking source list use case as this one. The casts are
         * needed because the provider fields are raw and get returns Object.
         */
        private RensaLiaViewModel injectRensaLiaViewModel(RensaLiaViewModel model) {
            RensaLiaViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (GetRensaLiaListUseCase) getRensaLiaListUseCaseProvider.get());
            RensaLiaViewModel_MembersInjector.injectNewRensaLia(model, (NewRensaLiaUseCase) newRensaLiaUseCaseProvider.get());
            RensaLiaViewModel_MembersInjector.injectUpdRensaLia(model, (UpdRensaLiaUseCase) updRensaLiaUseCaseProvider.get());
            return model;
        }

        /**
         * The chess cell width getters and the data sync setting are the same instances that the
         * settings view model receives. A value held inside them is therefore visible from both
         * screens.
         */
        private ChessViewModel injectChessViewModel(ChessViewModel model) {
            ChessViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetCalendarBookingDaysUseCase(model, (GetCalendarBookingDaysUseCase) getCalendarBookingDaysUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetUsersUseCase(model, (GetUsersUseCase) getUsersUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectIsDataSyncSetting(model, (IsDataSyncSetting) isDataSyncSettingProvider.get());
            ChessViewModel_MembersInjector.injectGetChessCellWidthDpInPortrait(model, (GetChessCellWidthDpInPortraitUseCase) getChessCellWidthDpInPortraitUseCaseProvider.get());
            ChessViewModel_MembersInjector.injectGetChessCellWidthDpInLandscape(model, (GetChessCellWidthDpInLandscapeUseCase) getChessCellWidthDpInLandscapeUseCaseProvider.get());
            return model;
        }

        private ClientEditViewModel injectClientEditViewModel(ClientEditViewModel model) {
            ClientEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            ClientEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            ClientEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            return model;
        }

        private ClientsListViewModel injectClientsListViewModel(ClientsListViewModel model) {
            ClientsListViewModel_MembersInjector.injectGetClientByIdUseCase(model, (GetClientByIdUseCase) getClientByIdUseCaseProvider.get());
            return model;
        }

        private CounterEditViewModel injectCounterEditViewModel(CounterEditViewModel model) {
            CounterEditViewModel_MembersInjector.injectSaveCountersUseCase(model, (SaveCountersUseCase) saveCountersUseCaseProvider.get());
            CounterEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            return model;
        }

        private CounterListViewModel injectCounterListViewModel(CounterListViewModel model) {
            CounterListViewModel_MembersInjector.injectGetCountersListUseCase(model, (GetCountersListUseCase) getCountersListUseCaseProvider.get());
            return model;
        }

        /**
         * The net connection factory is the same memoized object that the auth and registration
         * view models receive. The same holds for the invite-user use case given to the users list
         * view model.
         */
        private HomeViewModel injectHomeViewModel(HomeViewModel model) {
            HomeViewModel_MembersInjector.injectNetConnectionFactory(model, (NetConnectionFactory) netConnectionFactoryProvider.get());
            HomeViewModel_MembersInjector.injectGetCompanyUseCase(model, (GetCompanyUseCase) getCompanyUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectSetCompanyUseCase(model, (SetCompanyUseCase) setCompanyUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectGetSubscriptionUseCase(model, (GetSubscriptionUseCase) getSubscriptionUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectSetSubscriptionUseCase(model, (SetSubscriptionUseCase) setSubscriptionUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectGetAccountUseCase(model, (GetAccountUseCase) getAccountUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectSetAccountUseCase(model, (SetAccountUseCase) setAccountUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectGetOptionsUseCase(model, (GetOptionsUseCase) getOptionsUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectSetOptionsUseCase(model, (SetOptionsUseCase) setOptionsUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectLogoutUseCase(model, (LogoutUseCase) logoutUseCaseProvider.get());
            HomeViewModel_MembersInjector.injectInviteUserUseCase(model, (InviteUserUseCase) inviteUserUseCaseProvider.get());
            return model;
        }

        private PriceCalculationViewModel injectPriceCalculationViewModel(PriceCalculationViewModel model) {
            PriceCalculationViewModel_MembersInjector.injectUpdateFormula(model, (UpdateFormulaUseCase) updateFormulaUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectAddFormula(model, (AddFormulaUseCase) addFormulaUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectGetFormulaByIdUseCase(model, (GetFormulaByIdUseCase) getFormulaByIdUseCaseProvider.get());
            PriceCalculationViewModel_MembersInjector.injectGetFormulasListUseCase(model, (GetFormulasListUseCase) getFormulasListUseCaseProvider.get());
            return model;
        }

        /**
         * The set-auth-token and get-firebase-token use cases are the same instances that the auth
         * view model and the logout and login-by-token use cases work with.
         */
        private RegistrationViewModel injectRegistrationViewModel(RegistrationViewModel model) {
            RegistrationViewModel_MembersInjector.injectRegistrationUseCase(model, (RegistrationUseCase) registrationUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectRegistrationToCompanyUseCase(model, (RegistrationToCompanyUseCase) registrationToCompanyUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectGetRentObjectsTypesUseCase(model, (GetRentObjectsTypesUseCase) getRentObjectsTypesUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectGetJoinedCompaniesUseCase(model, (GetJoinedCompaniesUseCase) getJoinedCompaniesUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectSetAuthTokenUseCase(model, (SetAuthTokenUseCase) setAuthTokenUseCaseProvider.get());
            RegistrationViewModel_MembersInjector.injectNetConnectionFactory(model, (NetConnectionFactory) netConnectionFactoryProvider.get());
            RegistrationViewModel_MembersInjector.injectGetFirebaseTokenUseCase(model, (GetFirebaseTokenUseCase) getFirebaseTokenUseCaseProvider.get());
            return model;
        }

        private RentObjectListViewModel injectRentObjectListViewModel(RentObjectListViewModel model) {
            RentObjectListViewModel_MembersInjector.injectDelRentObjectsUseCase(model, (DelRentObjectsUseCase) delRentObjectsUseCaseProvider.get());
            RentObjectListViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            RentObjectListViewModel_MembersInjector.injectSortingRentObjectsUseCase(model, (SortingRentObjectsUseCase) sortingRentObjectsUseCaseProvider.get());
            return model;
        }

        private RentObjectViewModel injectRentObjectViewModel(RentObjectViewModel model) {
            RentObjectViewModel_MembersInjector.injectGetRentObjectByIdUseCase(model, (GetRentObjectByIdUseCase) getRentObjectByIdUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectUpdateRentObjectUseCase(model, (UpdateRentObjectUseCase) updateRentObjectUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectNewRentObjectUseCase(model, (NewRentObjectUseCase) newRentObjectUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectSaveRentObjectImageFileUseCase(model, (SaveRentObjectImageFileUseCase) saveRentObjectImageFileUseCaseProvider.get());
            RentObjectViewModel_MembersInjector.injectGetRentObjectImageFileUseCase(model, (GetRentObjectImageFileUseCase) getRentObjectImageFileUseCaseProvider.get());
            return model;
        }

        private SettingsViewModel injectSettingsViewModel(SettingsViewModel model) {
            // This is a fresh module call through appSettings(), not the appSettingsProvider
            // passed to the net connection factory. The component itself does not guarantee that
            // the two are the same object.
            SettingsViewModel_MembersInjector.injectSettings(model, appSettings());
            SettingsViewModel_MembersInjector.injectGetBanChangeOthersBookingsUseCase(model, (GetBanChangeOthersBookingsUseCase) getBanChangeOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetBanChangeOthersBookingsUseCase(model, (SetBanChangeOthersBookingsUseCase) setBanChangeOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetBanOpenOthersBookingsUseCase(model, (GetBanOpenOthersBookingsUseCase) getBanOpenOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetBanOpenOthersBookingsUseCase(model, (SetBanOpenOthersBookingsUseCase) setBanOpenOthersBookingsUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetChessCellWidthDpInPortraitUseCase(model, (GetChessCellWidthDpInPortraitUseCase) getChessCellWidthDpInPortraitUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetChessCellWidthDpInPortraitUseCase(model, (SetChessCellWidthDpInPortraitUseCase) setChessCellWidthDpInPortraitUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectGetChessCellWidthDpInLandscapeUseCase(model, (GetChessCellWidthDpInLandscapeUseCase) getChessCellWidthDpInLandscapeUseCaseProvider.get());
            SettingsViewModel_MembersInjector.injectSetChessCellWidthDpInLandscapeUseCase(model, (SetChessCellWidthDpInLandscapeUseCase) setChessCellWidthDpInLandscapeUseCaseProvider.get());
            // The sync setting is the same memoized instance that the chess view model and the net
            // connection factory use.
            SettingsViewModel_MembersInjector.injectSsDataSyncSetting(model, (IsDataSyncSetting) isDataSyncSettingProvider.get());
            return model;
        }

        /**
         * Login-by-token is the only place its token storage and get-auth-token use case are
         * consumed.
         */
        private StartViewModel injectStartViewModel(StartViewModel model) {
            StartViewModel_MembersInjector.injectLoginByTokenUseCase(model, (LoginByTokenUseCase) loginByTokenUseCaseProvider.get());
            StartViewModel_MembersInjector.injectSetFirebaseTokenUseCase(model, (SetFirebaseTokenUseCase) setFirebaseTokenUseCaseProvider.get());
            return model;
        }

        private TariffInfoViewModel injectTariffInfoViewModel(TariffInfoViewModel model) {
            TariffInfoViewModel_MembersInjector.injectGetTariffsInfoUseCase(model, (GetTariffsInfoUseCase) getTariffsInfoUseCaseProvider.get());
            return model;
        }

        private UserProfileViewModel injectUserProfileViewModel(UserProfileViewModel model) {
            UserProfileViewModel_MembersInjector.injectGetProfileUseCase(model, (GetProfileUseCase) getProfileUseCaseProvider.get());
            UserProfileViewModel_MembersInjector.injectSetProfileUseCase(model, (SetProfileUseCase) setProfileUseCaseProvider.get());
            return model;
        }

        private UsersListViewModel injectUsersListViewModel(UsersListViewModel model) {
            UsersListViewModel_MembersInjector.injectGetCompanyUsersUseCase(model, (GetCompanyUsersUseCase) getCompanyUsersUseCaseProvider.get());
            UsersListViewModel_MembersInjector.injectSetUserAccessUseCase(model, (SetUserAccessUseCase) setUserAccessUseCaseProvider.get());
            UsersListViewModel_MembersInjector.injectInviteUserUseCase(model, (InviteUserUseCase) inviteUserUseCaseProvider.get());
            return model;
        }

        /**
         * Calls the module method on each use, so nothing here reuses an earlier AppSettings.
         * Whether callers share one instance depends on the module. The context comes from the
         * dependency on every call, and checkNotNullFromComponent throws NullPointerException if
         * context() returns null.
         */
        private AppSettings appSettings() {
            return AppModule_ProvideAppSettingsFactory.provideAppSettings(appModule, (Context) Preconditions.checkNotNullFromComponent(appDependencies.context()));
        }

        /**
         * Builds every provider in dependency order. A factory receives the Provider object that a
         * field holds at the moment create is called, not the field itself. So each provider must
         * be assigned before any later line passes it on, and assigning a field again afterwards
         * would not reach factories already built. When moving a line, keep it below every line
         * that assigns one of its arguments.
         */
        private void initialize(UseCaseModule useCaseModule, AuthModule authModule, ProfileModule profileModule,
                RepositoryModule repositoryModule, CompanyModule companyModule, RentObjectModule rentObjectModule,
                RegistrationModule registrationModule, TariffModule tariffModule, SettingsModule settingsModule,
                ClientModule clientModule, DeviceModule deviceModule, AppModule appModule,
                DocumentModule documentModule, ReportModule reportModule, BookingModule bookingModule,
                DatabaseModule databaseModule, UsersModule usersModule, StorageModule storageModule,
                FormulaModule formulaModule, ApiModule apiModule, AppDependencies appDependencies) {
            appSettingsProvider = AppModule_ProvideAppSettingsFactory.create(appModule, contextProvider = new ContextProvider(appDependencies));
            Provider isDataSyncSetting = isDataSyncSettingProvider = DoubleCheck.provider(SettingsModule_ProvideIsDataSyncSettingFactory.create(settingsModule, preferencesRepositoryProvider = RepositoryModule_ProvidePreferencesRepositoryFactory.create(repositoryModule, contextProvider)));
            // Nearly every remote repository and data source below takes
            // netConnectionFactoryProvider. That includes the auth, user account, booking, rent
            // object, image, formula, company and subscription ones, so this assignment must
            // precede all of them. Its own inputs, app settings, preferences and the sync setting,
            // are all set on the two lines above.
            netConnectionFactoryProvider = DoubleCheck.provider(AppModule_ProvideNetConnectionFactoryFactory.create(appModule, appSettingsProvider, preferencesRepositoryProvider, isDataSyncSetting));
            // A single memoized API service is shared by every repository that takes
            // apiServiceProvider. Replacing it here changes the instance seen by all of them.
            Provider apiService = apiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModule));
            authRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiService));
            deviceApiProvider = DoubleCheck.provider(ApiModule_ProvideDeviceApiFactory.create(apiModule));
            deviceIdProvider = DoubleCheck.provider(AppModule_ProvideDeviceIdFactory.create(appModule, contextProvider));
            Provider appVersion = appVersionProvider = DoubleCheck.provider(AppModule_ProvideAppVersionFactory.create(appModule, contextProvider));
            deviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDeviceRepositoryFactory.create(repositoryModule, deviceApiProvider, deviceIdProvider, appVersion));
            Provider locale = localeProvider = DoubleCheck.provider(AppModule_ProvideLocaleFactory.create(appModule, contextProvider));
            deviceInfoProvider = DoubleCheck.provider(DeviceModule_ProvideDeviceInfoFactory.create(deviceModule, deviceRepositoryProvider, locale));
            Provider database = databaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule, contextProvider));
            currentCompanyProvider = DoubleCheck.provider(CompanyModule_ProvideCurrentCompanyFactory.create(companyModule, userAccountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserAccountRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, database, apiServiceProvider))));
            // userStorageProvider must exist before the auth use case on the next line. The
            // set-company and both registration use cases in initialize2 also read it.
            Provider userStorage = userStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserStorageFactory.create(storageModule, preferencesRepositoryProvider));
            authUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideAuthUseCaseFactory.create(authModule, authRepositoryProvider, deviceInfoProvider, currentCompanyProvider, userStorage));
            setAuthTokenUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideSetAuthTokenUseCaseFactory.create(authModule, preferencesRepositoryProvider));
            getAuthFieldsUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideGetAuthFieldsUseCaseFactory.create(authModule, preferencesRepositoryProvider));
            setAuthFieldsUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideSetAuthFieldsUseCaseFactory.create(authModule, preferencesRepositoryProvider));
            remindPasswordUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideRemindPasswordUseCaseFactory.create(authModule, authRepositoryProvider, deviceInfoProvider));
            serverAddressesProvider = DoubleCheck.provider(AppModule_ProvideServerAddressesFactory.create(appModule));
            getFirebaseTokenUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetFirebaseTokenUseCaseFactory.create(useCaseModule, preferencesRepositoryProvider));
            bookingUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideBookingUseCaseFactory.create(useCaseModule, bookingEditRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookingEditRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            remoteBookingDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteBookingDataSourceFactory.create(repositoryModule, netConnectionFactoryProvider));
            Provider localBookingDataSource = localBookingDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalBookingDataSourceFactory.create(repositoryModule, bookingDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBookingDaoFactory.create(databaseModule, databaseProvider))));
            bookingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookingsRepositoryFactory.create(repositoryModule, remoteBookingDataSourceProvider, localBookingDataSource, apiServiceProvider));
            remoteRentObjectDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteRentObjectDataSourceFactory.create(repositoryModule, netConnectionFactoryProvider));
            Provider localRentObjectDataSource = localRentObjectDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalRentObjectDataSourceFactory.create(repositoryModule, databaseProvider));
            // rentObjectsRepositoryProvider is created inline, and the local alias is the same
            // memoized cache use case stored in the field. That one instance is passed to the
            // booking list, booking-by-period, booking-state, new-booking-state and counters use
            // cases. It is also injected directly into the counter edit and both booking edit view
            // models, so all of them share one cache object.
            Provider getRentObjectsCacheUseCase = getRentObjectsCacheUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideGetRentObjectsCacheUseCaseFactory.create(rentObjectModule, rentObjectsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRentObjectsRepositoryFactory.create(repositoryModule, remoteRentObjectDataSourceProvider, localRentObjectDataSource, apiServiceProvider))));
            getBookingListUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetBookingListUseCaseFactory.create(bookingModule, bookingsRepositoryProvider, getRentObjectsCacheUseCase));
            getRentObjectsUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideGetRentObjectsUseCaseFactory.create(rentObjectModule, rentObjectsRepositoryProvider));
            getBookingReportUseCaseProvider = DoubleCheck.provider(ReportModule_ProvideGetBookingReportUseCaseFactory.create(reportModule, reportRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideReportRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            getBookingListByPeriodUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetBookingListByPeriodUseCaseFactory.create(bookingModule, bookingsRepositoryProvider, getRentObjectsCacheUseCaseProvider));
            getBookingListByRentObjectUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetBookingListByRentObjectUseCaseFactory.create(bookingModule, bookingsRepositoryProvider));
            // getBookingByIdUseCaseProvider is created inside this argument list. That same
            // instance is injected directly into both booking edit view models, and the
            // booking-state use case is built on top of it.
            getBookingStateByIdUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetBookingStateByIdUseCaseFactory.create(bookingModule, getBookingByIdUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetBookingByIdUseCaseFactory.create(bookingModule, bookingsRepositoryProvider)), getRentObjectsCacheUseCaseProvider));
            getNewBookingStateUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetNewBookingStateUseCaseFactory.create(bookingModule, getRentObjectsCacheUseCaseProvider));
            // imageFileRepositoryProvider is created here and reused for booking document and rent
            // object image reads and writes. All four use cases share it.
            saveBookingDocImageFileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSaveBookingDocImageFileUseCaseFactory.create(useCaseModule, imageFileRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideImageFileRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            getBookingDocImageFileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBookingDocImageFileUseCaseFactory.create(useCaseModule, imageFileRepositoryProvider));
            phoneCallUseCaseProvider = DoubleCheck.provider(DeviceModule_ProvidePhoneCallUseCaseFactory.create(deviceModule, phoneCallerProvider = DoubleCheck.provider(AppModule_ProvidePhoneCallerFactory.create(appModule, contextProvider))));
            // messageSenderProvider is created inline and reused by the image message and WhatsApp
            // dialog use cases on the next two lines.
            sendMessageUseCaseProvider = DoubleCheck.provider(DeviceModule_ProvideSendMessageUseCaseFactory.create(deviceModule, messageSenderProvider = DoubleCheck.provider(AppModule_ProvideMessageSenderFactory.create(appModule, contextProvider))));
            sendImageMessageUseCaseProvider = DoubleCheck.provider(DeviceModule_ProvideSendImageMessageUseCaseFactory.create(deviceModule, messageSenderProvider));
            openWhatsAppDialogUseCaseProvider = DoubleCheck.provider(DeviceModule_ProvideOpenWhatsAppDialogUseCaseFactory.create(deviceModule, messageSenderProvider));
            remoteRensaLiaDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteBookingSourceDataSourceFactory.create(repositoryModule, netConnectionFactoryProvider));
            Provider localRensaLiaDataSource = localRensaLiaDataSourceProvider = DoubleCheck.provider(DatabaseModule_ProvideLocalBookingSourceDataSourceFactory.create(databaseModule, rensaLiaDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideBookingSourceDaoFactory.create(databaseModule, databaseProvider))));
            // rensaLiaRepositoryProvider is stored here because initialize2 builds the new
            // and update booking source use cases from it.
            getRensaLiaListUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetBookingSourceListUseCaseFactory.create(useCaseModule, rensaLiaRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBookingSourceRepositoryFactory.create(repositoryModule, remoteRensaLiaDataSourceProvider, localRensaLiaDataSource, apiServiceProvider))));
            // The assignment expression has the field's raw Provider type, so the cast restores
            // the concrete factory type for the next line. This provider is not wrapped in
            // DoubleCheck, so every get asks the repository module again.
            RepositoryModule_ProvideReceiptLanguagesFactory receiptLanguages = (RepositoryModule_ProvideReceiptLanguagesFactory) (receiptLanguagesProvider = RepositoryModule_ProvideReceiptLanguagesFactory.create(repositoryModule));
            // Only the getter receives the receipt languages list; the setter on the next line is
            // built from preferences alone.
            getReceiptLanguageUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideGetReceiptLanguageUseCaseFactory.create(settingsModule, preferencesRepositoryProvider, receiptLanguages));
            setReceiptLanguageUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideSetReceiptLanguageUseCaseFactory.create(settingsModule, preferencesRepositoryProvider));
            getFormulaByIdUseCaseProvider = DoubleCheck.provider(FormulaModule_ProvideGetFormulaByIdUseCaseFactory.create(formulaModule, formulaRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideFormulaRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            getCalculationFormulasUseCaseProvider = DoubleCheck.provider(FormulaModule_ProvideGetCalculationFormulasUseCaseFactory.create(formulaModule, formulaRepositoryProvider));
            // The document renderer is built first and fed into the generator. The image and PDF
            // use cases on this line and the next share that one generator.
            createImageDocumentUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideCreateImageDocumentUseCaseFactory.create(bookingModule, documentGeneratorProvider = DoubleCheck.provider(DocumentModule_ProvideDocumentGeneratorFactory.create(documentModule, documentRendererProvider = DoubleCheck.provider(DocumentModule_ProvideDocumentRendererFactory.create(documentModule))))));
            createPdfDocumentUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideCreatePdfDocumentUseCaseFactory.create(bookingModule, documentGeneratorProvider));
            // The print form repository is built from the context only, with no network or API
            // input.
            getPrintFormsUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetPrintFormsUseCaseFactory.create(bookingModule, printFormRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidePrintFormRepositoryFactory.create(repositoryModule, contextProvider))));
            getCalendarBookingDaysUseCaseProvider = DoubleCheck.provider(BookingModule_ProvideGetCalendarBookingDaysUseCaseFactory.create(bookingModule, bookingsRepositoryProvider));
            // usersRepositoryProvider is reused by set-user-access in initialize. The company
            // users list, by contrast, reads through a separate employees repository.
            getUsersUseCaseProvider = DoubleCheck.provider(UsersModule_ProvideGetUsersUseCaseFactory.create(usersModule, usersRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUsersRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            getChessCellWidthDpInPortraitUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideGetChessCellWidthDpInPortraitUseCaseFactory.create(settingsModule, preferencesRepositoryProvider));
            getChessCellWidthDpInLandscapeUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideGetChessCellWidthDpInLandscapeUseCaseFactory.create(settingsModule, preferencesRepositoryProvider));
            // The four ban settings share one company settings repository that goes through the
            // network. The chess cell width settings read local preferences instead.
            getBanChangeOthersBookingsUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideGetBanChangeOthersBookingsUseCaseFactory.create(settingsModule, companySettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanySettingsRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            setBanChangeOthersBookingsUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideSetBanChangeOthersBookingsUseCaseFactory.create(settingsModule, companySettingsRepositoryProvider));
            getBanOpenOthersBookingsUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideGetBanOpenOthersBookingsUseCaseFactory.create(settingsModule, companySettingsRepositoryProvider));
            setBanOpenOthersBookingsUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideSetBanOpenOthersBookingsUseCaseFactory.create(settingsModule, companySettingsRepositoryProvider));
            setChessCellWidthDpInPortraitUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideSetChessCellWidthDpInPortraitUseCaseFactory.create(settingsModule, preferencesRepositoryProvider));
            setChessCellWidthDpInLandscapeUseCaseProvider = DoubleCheck.provider(SettingsModule_ProvideSetChessCellWidthDpInLandscapeUseCaseFactory.create(settingsModule, preferencesRepositoryProvider));
            getProfileUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideGetProfileUseCaseFactory.create(profileModule, profileRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideProfileRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            setProfileUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideSetProfileUseCaseFactory.create(profileModule, profileRepositoryProvider));
            // rentObjectEditRepositoryProvider is shared by delete, sort, update, new and, in
            // initialize2, the rent object types use case. Reads by id go through
            // rentObjectsRepositoryProvider instead.
            delRentObjectsUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideDelRentObjectsUseCaseFactory.create(rentObjectModule, rentObjectEditRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRentObjectEditRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            sortingRentObjectsUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideSortingRentObjectsUseCaseFactory.create(rentObjectModule, rentObjectEditRepositoryProvider));
            getRentObjectByIdUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideGetRentObjectByIdUseCaseFactory.create(rentObjectModule, rentObjectsRepositoryProvider));
            updateRentObjectUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideUpdateRentObjectUseCaseFactory.create(rentObjectModule, rentObjectEditRepositoryProvider));
            newRentObjectUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideNewRentObjectUseCaseFactory.create(rentObjectModule, rentObjectEditRepositoryProvider));
            saveRentObjectImageFileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSaveRentObjectImageFileUseCaseFactory.create(useCaseModule, imageFileRepositoryProvider));
            getRentObjectImageFileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetRentObjectImageFileUseCaseFactory.create(useCaseModule, imageFileRepositoryProvider));
            getCountersListUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetCountersListUseCaseFactory.create(useCaseModule, counterRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCounterRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, contextProvider, apiServiceProvider)), contextProvider, getRentObjectsCacheUseCaseProvider));
            saveCountersUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSaveCountersUseCaseFactory.create(useCaseModule, counterRepositoryProvider));
            getCompanyUsersUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideGetCompanyUsersUseCaseFactory.create(companyModule, employeesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideEmployeesRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            setUserAccessUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideSetUserAccessUseCaseFactory.create(companyModule, usersRepositoryProvider));
            inviteUserUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideInviteUserUseCaseFactory.create(companyModule, userAccountRepositoryProvider));
            // companyRepositoryProvider is assigned here, but its only users are the get and set
            // company use cases at the top of initialize2. Moving this line below them would leave
            // both with a null argument.
            companyRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideCompanyRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider));
        }

        /**
         * Continues the wiring from initialize and depends on it having run first. Every provider
         * field read here without being assigned on an earlier line of this method comes from
         * initialize.
         */
        private void initialize2(UseCaseModule useCaseModule, AuthModule authModule, ProfileModule profileModule,
                RepositoryModule repositoryModule, CompanyModule companyModule, RentObjectModule rentObjectModule,
                RegistrationModule registrationModule, TariffModule tariffModule, SettingsModule settingsModule,
                ClientModule clientModule, DeviceModule deviceModule, AppModule appModule,
                DocumentModule documentModule, ReportModule reportModule, BookingModule bookingModule,
                DatabaseModule databaseModule, UsersModule usersModule, StorageModule storageModule,
                FormulaModule formulaModule, ApiModule apiModule, AppDependencies appDependencies) {
            getCompanyUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideGetCompanyUseCaseFactory.create(companyModule, companyRepositoryProvider));
            // Set-company receives the same memoized currentCompanyProvider and
            // userStorageProvider instances that the auth, login-by-token and registration use
            // cases receive. State kept in those objects is therefore common to all of them.
            setCompanyUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideSetCompanyUseCaseFactory.create(companyModule, companyRepositoryProvider, currentCompanyProvider, userStorageProvider));
            // The purchase data source is built from the context alone. It feeds only the
            // subscription repository on the next line.
            Provider purchaseDataSource = purchaseDataSourceProvider = DoubleCheck.provider(RepositoryModule_ProvidePurchaseDataSourceFactory.create(repositoryModule, contextProvider));
            // subscriptionRepositoryProvider is created inline and reused by the set-subscription
            // and tariffs-info use cases below. All three therefore work against one instance.
            getSubscriptionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetSubscriptionUseCaseFactory.create(useCaseModule, subscriptionRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideSubscriptionRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, purchaseDataSource, apiServiceProvider)), deviceInfoProvider));
            setSubscriptionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSetSubscriptionUseCaseFactory.create(useCaseModule, subscriptionRepositoryProvider));
            getAccountUseCaseProvider = DoubleCheck.provider(TariffModule_ProvideGetAccountUseCaseFactory.create(tariffModule, accountRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAccountRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            setAccountUseCaseProvider = DoubleCheck.provider(TariffModule_ProvideSetAccountUseCaseFactory.create(tariffModule, accountRepositoryProvider));
            getOptionsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetOptionsUseCaseFactory.create(useCaseModule, optionsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOptionsRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider))));
            setOptionsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSetOptionsUseCaseFactory.create(useCaseModule, optionsRepositoryProvider));
            // Logout is built from the same memoized set-auth-token use case that is injected into
            // the auth and registration view models.
            logoutUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideLogoutUseCaseFactory.create(authModule, setAuthTokenUseCaseProvider, contextProvider));
            registrationUseCaseProvider = DoubleCheck.provider(RegistrationModule_ProvideRegistrationUseCaseFactory.create(registrationModule, registrationRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegistrationRepositoryFactory.create(repositoryModule, netConnectionFactoryProvider, apiServiceProvider)), deviceInfoProvider, currentCompanyProvider, userStorageProvider));
            registrationToCompanyUseCaseProvider = DoubleCheck.provider(RegistrationModule_ProvideRegistrationToCompanyUseCaseFactory.create(registrationModule, registrationRepositoryProvider, deviceInfoProvider, currentCompanyProvider, userStorageProvider));
            getRentObjectsTypesUseCaseProvider = DoubleCheck.provider(RentObjectModule_ProvideGetRentObjectsTypesUseCaseFactory.create(rentObjectModule, rentObjectEditRepositoryProvider));
            getJoinedCompaniesUseCaseProvider = DoubleCheck.provider(CompanyModule_ProvideGetJoinedCompaniesUseCaseFactory.create(companyModule, userAccountRepositoryProvider));
            getAuthTokenUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideGetAuthTokenUseCaseFactory.create(authModule, preferencesRepositoryProvider));
            Provider tokenStorage = tokenStorageProvider = DoubleCheck.provider(StorageModule_ProvideTokenStorageFactory.create(storageModule, preferencesRepositoryProvider));
            // Every input here has to be assigned before this line. authRepositoryProvider,
            // deviceInfoProvider, getFirebaseTokenUseCaseProvider and currentCompanyProvider come
            // from initialize, and the token provider and token storage come from the two lines
            // above.
            loginByTokenUseCaseProvider = DoubleCheck.provider(AuthModule_ProvideLoginByTokenUseCaseFactory.create(authModule, authRepositoryProvider, getAuthTokenUseCaseProvider, deviceInfoProvider, getFirebaseTokenUseCaseProvider, tokenStorage, currentCompanyProvider));
            setFirebaseTokenUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSetFirebaseTokenUseCaseFactory.create(useCaseModule, preferencesRepositoryProvider));
            // This use case is built from the module alone and takes no repository or other
            // provider.
            getClientByIdUseCaseProvider = DoubleCheck.provider(ClientModule_ProvideGetClientByIdUseCaseFactory.create(clientModule));
            newRensaLiaUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewBookingSourceUseCaseFactory.create(useCaseModule, rensaLiaRepositoryProvider));
            updRensaLiaUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdBookingSourceUseCaseFactory.create(useCaseModule, rensaLiaRepositoryProvider));
            getTariffsInfoUseCaseProvider = DoubleCheck.provider(TariffModule_ProvideGetTariffsInfoUseCaseFactory.create(tariffModule, subscriptionRepositoryProvider));
            updateFormulaUseCaseProvider = DoubleCheck.provider(FormulaModule_ProvideUpdateFormulaUseCaseFactory.create(formulaModule, formulaRepositoryProvider));
            addFormulaUseCaseProvider = DoubleCheck.provider(FormulaModule_ProvideAddFormulaUseCaseFactory.create(formulaModule, formulaRepositoryProvider));
            getFormulasListUseCaseProvider = DoubleCheck.provider(FormulaModule_ProvideGetFormulasListUseCaseFactory.create(formulaModule, formulaRepositoryProvider));
        }

        private AuthViewModel injectAuthViewModel(AuthViewModel model) {
            AuthViewModel_MembersInjector.injectAuthUseCase(model, (AuthUseCase) authUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectNetConnectionFactory(model, (NetConnectionFactory) netConnectionFactoryProvider.get());
            AuthViewModel_MembersInjector.injectSetAuthTokenUseCase(model, (SetAuthTokenUseCase) setAuthTokenUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectGetAuthFieldsUseCase(model, (GetAuthFieldsUseCase) getAuthFieldsUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectSetAuthFieldsUseCase(model, (SetAuthFieldsUseCase) setAuthFieldsUseCaseProvider.get());
            AuthViewModel_MembersInjector.injectRemindPasswordUseCase(model, (RemindPasswordUseCase) remindPasswordUseCaseProvider.get());
            // Like the settings view model, this receives AppSettings from a direct module call on
            // each injection.
            AuthViewModel_MembersInjector.injectSettingsNik(model, appSettings());
            AuthViewModel_MembersInjector.injectServerAddresses(model, (ServerAddresses) serverAddressesProvider.get());
            AuthViewModel_MembersInjector.injectGetFirebaseTokenUseCase(model, (GetFirebaseTokenUseCase) getFirebaseTokenUseCaseProvider.get());
            return model;
        }

        /**
         * The cache, booking-by-id, image-file, messaging and receipt language use cases are the
         * same instances handed to the full edit view model. Edits through either screen therefore
         * go through shared objects.
         */
        private BookingFastEditViewModel injectBookingFastEditViewModel(BookingFastEditViewModel model) {
            BookingFastEditViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingByIdUseCase(model, (GetBookingByIdUseCase) getBookingByIdUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingStateByIdUseCase(model, (GetBookingStateByIdUseCase) getBookingStateByIdUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetNewBookingStateUseCase(model, (GetNewBookingStateUseCase) getNewBookingStateUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSaveBookingDocImageFileUseCase(model, (SaveBookingDocImageFileUseCase) saveBookingDocImageFileUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetBookingDocImageFileUseCase(model, (GetBookingDocImageFileUseCase) getBookingDocImageFileUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSendImageMessageUseCase(model, (SendImageMessageUseCase) sendImageMessageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (GetRensaLiaListUseCase) getRensaLiaListUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectGetReceiptLanguageUseCase(model, (GetReceiptLanguageUseCase) getReceiptLanguageUseCaseProvider.get());
            BookingFastEditViewModel_MembersInjector.injectSetReceiptLanguageUseCase(model, (SetReceiptLanguageUseCase) setReceiptLanguageUseCaseProvider.get());
            return model;
        }

        /**
         * The formula-by-id use case is the same object the price calculation view model receives.
         * Image and PDF document use cases share one memoized document generator.
         */
        private BookingFullEditViewModel injectBookingFullEditViewModel(BookingFullEditViewModel model) {
            BookingFullEditViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingListByRentObject(model, (GetBookingListByRentObjectUseCase) getBookingListByRentObjectUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetRentObjectsCacheUseCase(model, (GetRentObjectsCacheUseCase) getRentObjectsCacheUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingByIdUseCase(model, (GetBookingByIdUseCase) getBookingByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingStateByIdUseCase(model, (GetBookingStateByIdUseCase) getBookingStateByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetNewBookingStateUseCase(model, (GetNewBookingStateUseCase) getNewBookingStateUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSaveBookingDocImageFileUseCase(model, (SaveBookingDocImageFileUseCase) saveBookingDocImageFileUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetBookingDocImageFileUseCase(model, (GetBookingDocImageFileUseCase) getBookingDocImageFileUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectPhoneCallUseCase(model, (PhoneCallUseCase) phoneCallUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSendMessageUseCase(model, (SendMessageUseCase) sendMessageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSendImageMessageUseCase(model, (SendImageMessageUseCase) sendImageMessageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectOpenWhatsAppDialogUseCase(model, (OpenWhatsAppDialogUseCase) openWhatsAppDialogUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetRensaLiaListUseCase(model, (GetRensaLiaListUseCase) getRensaLiaListUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetReceiptLanguageUseCase(model, (GetReceiptLanguageUseCase) getReceiptLanguageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectSetReceiptLanguageUseCase(model, (SetReceiptLanguageUseCase) setReceiptLanguageUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetCalculationFormulaById(model, (GetFormulaByIdUseCase) getFormulaByIdUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetCalculationFormulas(model, (GetCalculationFormulasUseCase) getCalculationFormulasUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectCreateImageDocument(model, (CreateImageDocumentUseCase) createImageDocumentUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectCreatePdfDocument(model, (CreatePdfDocumentUseCase) createPdfDocumentUseCaseProvider.get());
            BookingFullEditViewModel_MembersInjector.injectGetPrintForms(model, (GetPrintFormsUseCase) getPrintFormsUseCaseProvider.get());
            return model;
        }

        /**
         * The booking list and booking-by-period use cases both read through the shared bookings
         * repository and rent object cache set up in initialize.
         */
        private BookingListViewModel injectBookingListViewModel(BookingListViewModel model) {
            BookingListViewModel_MembersInjector.injectBookingUseCase(model, (BookingUseCase) bookingUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingListUseCase(model, (GetBookingListUseCase) getBookingListUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetRentObjectsUseCase(model, (GetRentObjectsUseCase) getRentObjectsUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingReportUseCase(model, (GetBookingReportUseCase) getBookingReportUseCaseProvider.get());
            BookingListViewModel_MembersInjector.injectGetBookingListByPeriodUseCase(model, (GetBookingListByPeriodUseCase) getBookingListByPeriodUseCaseProvider.get());
            return model;
        }

        /**
         * Each inject override fills the given view model in place and returns nothing. Calling it
         * again sets the members again with the same memoized instances, apart from AppSettings,
         * which comes from a new module call.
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

        @Override
        public void inject(HomeViewModel model) {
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
            private final AppDependencies appDependencies;

            /**
             * Stores the dependency only; it does not call context() here, so construction cannot
             * fail on a missing context.
             */
            ContextProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Context get() {
                // The context is read from the dependency on every get and is not stored. A null
                // result throws NullPointerException at that moment rather than at build time.
                // Factories wrapped in DoubleCheck reach this only on their own first get.
                return (Context) Preconditions.checkNotNullFromComponent(appDependencies.context());
            }
        }
    }
}
