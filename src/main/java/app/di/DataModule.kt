/*
 * Tells Dagger how to build the data layer, binding each repository or source to the contract type
 * callers inject. Most providers wrap the ServerRequestSender with a dispatcher obtained by
 * invoking the injected DefaultDispatcher holder. Local repositories add database access and a new
 * DBO mapper, and three data managers pair a remote with a local repository behind
 * RensaLiaRepository. Some providers read Android resources or preferences through Context, and
 * one uses the context held by DataStringsComponent. Apart from the markers, no provider carries a
 * scope annotation, so Dagger runs the method for every injection and each consumer gets its own
 * instance.
 */
package app.di

import android.content.Context
import contracts.BookingDbSource
import contracts.RemoteAuthRepository
import contracts.RemoteUserRepository
import biz.fenrerel.data._base.database.DatabaseProvider
import biz.fenrerel.data.data_managers.booking.BookingDataManager
import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository
import biz.fenrerel.data.data_managers.booking_source.RensaLiaDataManager
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaLocalRepository
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaRemoteRepository
import biz.fenrerel.data.data_managers.rent_object.RentObjectDataManager
import biz.fenrerel.data.data_managers.rent_object.database.RentObjectDaoProvider
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectLocalRepository
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectRemoteRepository
import biz.fenrerel.data.dto.DaysPeriodDTO
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport
import biz.fenrerel.data.mappers.BookingDboMapper
import biz.fenrerel.data.mappers.RentObjectDboMapper
import biz.fenrerel.data.mappers.tariffs.BuyTariffMapper
import app.booking.RensaLiaRepository
import biz.fenrerel.domain.entity.booking_source.RensaLia
import biz.fenrerel.domain.entity.rent_objects.RentObject
import biz.fenrerel.domain.entity.booking.Booking
import repository.CalculationRepository
import app.company.api.CompanyBindingRepository
import app.company.api.CompanyMembershipRepository
import app.company.api.CompanyUsersRepository
import app.companysettings.CompanySettingsRepository
import app.counters.CounterDataSource
import app.counters.CounterRepository
import app.remote.AuthSource
import registration.RegistrationSource
import dagger.Module
import dagger.Provides
import data.R
import app.dispatch.DispatcherHolder as Dispatcher
import app.formula.FormulaRepository
import app.invoice.UsersSource as UsersRepository
import profile.ProfileSource
import app.json.PrintFormsLoader
import app.json.ReceiptFormUseCase
import app.localization.LocalizedStrings
import app.localization.PreferenceStore
import app.localization.SystemLanguageProvider
import app.net.ServerRequestSender
import rentobjects.ListTypeObjectsRepository
import photo.PhotoSource as BookingPhotoSource
import params.LocalParamsRepository
import purchases.PurchasesRepository
import tariffs.TariffDataSource
import app.query.QueryStore
import app.net.booking.AppMessageRemoteSource
import app.net.booking.BookingPhotoRemoteSource
import app.net.booking.RegistrationRemoteSource as CounterAltRemoteSource
import app.net.booking.AuthRemoteSource
import app.net.booking.UsersRemoteSource
import app.net.booking.ProfileRemoteSource
import app.net.booking.PurchaseRemoteSource
import app.net.booking.RentObjectRemoteDataSource
import app.net.booking.TariffRemoteDataSource
import message.AppMessageSource
import app.booking.BookingRepository as BookingDataSource
import contract.ReportContract.Store as BookingSourceMapper
import datasource.CompanySettingsRemoteDataSource as CompanySettingsSource
import strings.MultiStrings
import app.config.AppRepository
import locale.LocaleSystemRepository
import app.telephony.ConfigurationProvider
import app.telephony.TelephonyAccess
import app.telephony.TelephonyInfoProvider
import usecase.BookingRepository
import usecase.ReportRepository

@Module
class DataModule {
    @Provides
    fun provideRentObjectRemoteRepository(httpNetConnectionFactory: ServerRequestSender): RentObjectRemoteRepository =
        RentObjectRemoteRepository(httpNetConnectionFactory)

    /**
     * Builds a new RentObjectDaoProvider and RentObjectDboMapper on every call, so each injected
     * local repository has its own DAO wrapper over the injected DatabaseProvider.
     */
    @Provides
    fun provideRentObjectLocalRepository(dbProvider: DatabaseProvider): RentObjectLocalRepository =
        RentObjectLocalRepository(RentObjectDaoProvider(dbProvider), RentObjectDboMapper())

    /**
     * This, the booking provider and the booking-source provider all return
     * RensaLiaRepository. The marker annotation is the only thing telling the three bindings
     * apart, so injection sites must carry the matching marker. Giving two of them the same
     * marker, or none, makes Dagger reject the graph as a duplicate binding.
     */
    @RentObjectMarker
    @Provides
    fun provideRentObjectDataManager(
        remoteRepository : RentObjectRemoteRepository,
        localRepository: RentObjectLocalRepository,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): RensaLiaRepository<RentObject> =
        RentObjectDataManager(remoteRepository,localRepository,getDispatcher())

    @Provides
    fun provideBookingRemoteRepository(httpNetConnectionFactory: ServerRequestSender): BookingRemoteRepository =
        BookingRemoteRepository(httpNetConnectionFactory)

    /**
     * Unlike the rent-object local repository, the DAO provider here comes from the graph instead
     * of being built from DatabaseProvider, and only the mapper is created fresh.
     */
    @Provides
    fun provideBookingLocalRepository(daoProvider: BookingDaoProvider): BookingLocalRepository =
        BookingLocalRepository(daoProvider, BookingDboMapper())

    /**
     * Same remote-plus-local pairing as the rent-object manager, with the dispatcher resolved once
     * when the manager is built rather than on each call.
     */
    @BookingMarker
    @Provides
    fun provideBookingDataManager(
        remoteRepository : BookingRemoteRepository,
        localRepository: BookingLocalRepository,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): RensaLiaRepository<Booking> =
        BookingDataManager(remoteRepository,localRepository,getDispatcher())

    /**
     * The fully qualified name refers to the same class as the import, so both spellings build the
     * same type.
     */
    @Provides
    fun provideRensaLiaRemoteRepository(
        httpNetConnectionFactory: ServerRequestSender
    ): RensaLiaRemoteRepository =
        biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaRemoteRepository(
            httpNetConnectionFactory
        )

    /**
     * The local repository is taken from the graph as is, while the remote one comes from the
     * provider above.
     */
    @RensaLiaMarker
    @Provides
    fun provideRensaLiaRepository(
        remoteRepository: RensaLiaRemoteRepository,
        localRepository: RensaLiaLocalRepository,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): RensaLiaRepository<RensaLia> =
        RensaLiaDataManager(
            remoteRepository,
            localRepository,
            getDispatcher()
        )

    /**
     * Callers asking for RemoteAuthRepository receive a CompanyBindingRepository.
     */
    @Provides
    fun provideRemoteAuthRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): RemoteAuthRepository =
        CompanyBindingRepository(
            httpNetConnectionFactory,
            getDispatcher()
        )

    @Provides
    fun provideRemoteUserRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ):  RemoteUserRepository =
        CompanyUsersRepository(
            httpNetConnectionFactory,getDispatcher()
        )

    /**
     * BookingSourceMapper is the alias for contract.ReportContract.Store, and the object built is
     * usecase.ReportRepository. The lambda casts its argument to DaysPeriodForReport, so a report
     * of any other type throws ClassCastException. After the cast, the smart cast lets
     * report.endDay be read without a second cast.
     */
    @Provides
    fun provideRensaLiaMapper(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): BookingSourceMapper =
        ReportRepository(
           httpNetConnectionFactory, getDispatcher()
        ) { report ->
            // Converts a report period into its transfer object
            DaysPeriodDTO((report as DaysPeriodForReport).startDay, report.endDay)
        }

    /**
     * The only binding in this module that receives both the network sender and the
     * DatabaseProvider, so CompanyMembershipRepository can reach the server and the local
     * database.
     */
    @Provides
    fun provideBookingDbSource(
        httpNetConnectionFactory: ServerRequestSender,
        dbProvider: DatabaseProvider,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): BookingDbSource =
        CompanyMembershipRepository(
            httpNetConnectionFactory,
            dbProvider,
            getDispatcher()
        )

    /**
     * CompanySettingsSource is the alias for datasource.CompanySettingsRemoteDataSource, served
     * here by the app.companysettings repository.
     */
    @Provides
    fun provideCompanySettingsSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): CompanySettingsSource =
        CompanySettingsRepository(
            httpNetConnectionFactory,
            getDispatcher()
        )

    /**
     * UsersRepository is the alias for app.invoice.UsersSource.
     */
    @Provides
    fun provideUsersRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): UsersRepository =
        UsersRemoteSource(httpNetConnectionFactory, getDispatcher())
    /**
     * MultiStrings comes from provideSettingsSource below, so each tariff source holds its own
     * LocalizedStrings over the injected Context. A new BuyTariffMapper is also made per instance.
     */
    @Provides
    fun provideTariffDataSource(
        httpNetConnectionFactory: ServerRequestSender,
        multiStrings: MultiStrings,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): TariffDataSource =
        TariffRemoteDataSource(httpNetConnectionFactory, BuyTariffMapper(), multiStrings,getDispatcher())

    @Provides
    fun provideCalculationRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): CalculationRepository =
        FormulaRepository(
            httpNetConnectionFactory,
            getDispatcher()
        )



    /**
     * The counter type list is read from R.array.list_type_counters once, when the instance is
     * built, so that instance keeps the strings of the configuration active at that moment.
     */
    @Provides
    fun provideCounterDataSource(
        httpNetConnectionFactory: ServerRequestSender,
        context: Context,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): CounterDataSource =
        CounterRepository(
            httpNetConnectionFactory,
            context.resources.getStringArray(R.array.list_type_counters),
            getDispatcher()
        )
    @Provides
    fun provideAuthSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): AuthSource =
        AuthRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )
    /**
     * CounterAltRemoteSource is the alias for app.net.booking.RegistrationRemoteSource, the class
     * actually built for RegistrationSource.
     */
    @Provides
    fun provideRegistrationSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): RegistrationSource =
        CounterAltRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )
    @Provides
    fun provideProfileSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): ProfileSource =
        ProfileRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )
    @Provides
    fun providePurchasesRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): PurchasesRepository =
        PurchaseRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )
    /**
     * Every PreferenceStore opens the private preferences file named "settings_file". Android
     * hands back the same preferences object for the same name within a process, so all instances
     * share the stored values. Changing the name would point at a new, empty file.
     */
    @Provides
    fun provideSharedPreferencesSource(context: Context): LocalParamsRepository =
        context.getSharedPreferences(
            "settings_file",
            Context.MODE_PRIVATE
        ).let {
            PreferenceStore(it)
        }

    /**
     * The only provider here that takes the IoDispatcher instead of DefaultDispatcher. The
     * telephony and configuration accessors are passed in the constructor's order, system property
     * first.
     */
    @Provides
    fun provideAppRepository(
        getDispatcher: Dispatcher.IoDispatcher,
        getResourcesConfiguration: ConfigurationProvider,
        getSystemProperty: TelephonyAccess,
    ): AppRepository =
        TelephonyInfoProvider(
            getSystemProperty, getResourcesConfiguration, getDispatcher()
        )

    @Provides
    fun provideSettingsStorage():LocaleSystemRepository =
        SystemLanguageProvider()

    /**
     * Also feeds provideTariffDataSource, and each call wraps the injected Context in a new
     * LocalizedStrings.
     */
    @Provides
    fun provideSettingsSource(context: Context): MultiStrings =
        LocalizedStrings(context)

    /**
     * BookingPhotoSource is the alias for photo.PhotoSource.
     */
    @Provides
    fun provideBookingPhotoSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): BookingPhotoSource =
        BookingPhotoRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )

    @Provides
    fun provideAppMessageSource(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): AppMessageSource =
        AppMessageRemoteSource(
            httpNetConnectionFactory,
            getDispatcher()
        )

    /**
     * QueryStore is served by ReceiptFormUseCase, with a new PrintFormsLoader per instance.
     */
    @Provides
    fun provideQueryProvider(context: Context): QueryStore =
        ReceiptFormUseCase(PrintFormsLoader(), context)

    /**
     * BookingDataSource is the alias for app.booking.BookingRepository, while the class
     * constructed is the BookingRepository imported from usecase.
     */
    @Provides
    fun provideBookingRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): BookingDataSource =
        BookingRepository(
            httpNetConnectionFactory,
            getDispatcher()
        )

    /**
     * Takes its Context from DataStringsComponent, not from the graph, so
     * DataStringsComponent.getComponent must have run before this binding is resolved or
     * getContext fails on its !!. The object-type list is read once, when the instance is built.
     */
    @Provides
    fun provideListTypeObjectsRepository(
        httpNetConnectionFactory: ServerRequestSender,
        getDispatcher: Dispatcher.DefaultDispatcher
    ): ListTypeObjectsRepository =
        RentObjectRemoteDataSource(
            DataStringsComponent.getContext().resources.getStringArray(R.array.list_type_objects),
            httpNetConnectionFactory,
            getDispatcher()
        )
}
