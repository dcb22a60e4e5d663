/*
 * Builds app-wide objects from the application context: a boolean store and a server list that
 * both read the private "settings_file" preferences, a request sender aimed at the first listed
 * server, and the version name. It also provides coroutine dispatcher holders, system-service
 * wrappers, and use cases that each wrap a repository. Most provide methods build a new object on
 * every call, so any sharing of one instance is left to the caller.
 */
package di

import android.content.Context
import app.config.AppBuildConfig
import app.di3.UnitFactory
import app.messaging.SendingMessageService
import app.messaging.SystemCaller
import authstorage.GetAuthFieldsUseCase
import authstorage.SetAuthFieldsUseCase
import biz.fenrerel.data.repositories.remote.UsersRepositoryImpl
import clients.GetClientByIdUseCase
import profile.ProfileSource
import repository.UsersRepository
import usecase.GetProfileUseCase
import usecase.SetProfileUseCase
import userusecase.SetUserAccessUseCase
import app.data.ListSupplier
import app.data.ServerAddressList
import app.dispatch.DispatcherHolder
import app.export.AppVersionProvider
import app.net.ConnectionParams
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import app.payment.BooleanPreferenceStore
import app.telephony.ConfigurationProvider
import app.telephony.TelephonyAccess
import crypto.AesEncryptor
import firebase.SetFirebaseTokenUseCase
import kotlinx.coroutines.Dispatchers
import params.LocalParamsRepository

/**
 * The app-wide bindings that no other module holds: the settings file, the server connection and the
 * system services.
 */
class AppModule {

    /**
     * The boolean store and the server list both go through here, so they read and write one
     * preferences file. Android returns the same preferences instance for the same name.
     */
    private fun settings(context: Context) = context.getSharedPreferences("settings_file", Context.MODE_PRIVATE)

    fun provideAppSettings(context: Context): BooleanPreferenceStore = BooleanPreferenceStore(settings(context))

    /** The server list: host and port come from the settings ("server_host", "server_port"). */
    fun provideServerAddresses(context: Context): ListSupplier = ServerAddressList(context, settings(context))

    /** One connection to the first listed server; bodies go unencrypted. */
    fun provideNetConnectionFactory(serverAddresses: ListSupplier): ServerRequestSender {
        // The list must not be empty and its first item must be a ConnectionParams; otherwise this
        // throws IndexOutOfBoundsException or ClassCastException. Items after the first are
        // ignored.
        val params = serverAddresses.get()[0] as ConnectionParams
        // The iterator is given a single connection built from that item's port, and the same
        // params object goes to the sender as well.
        return ServerRequestSender(
            hashMapOf(), HttpResponse.HttpMethod.POST, false, AesEncryptor(ByteArray(16)),
            ServerConnectionIterator(1, listOf(ServerConnection("", 1, params.port))), params
        ).apply { setSubdomainEnabled(false) }
    }

    /**
     * A null versionName becomes an empty string, so the provider never receives null.
     */
    fun provideAppVersion(context: Context): AppBuildConfig =
        AppVersionProvider(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")

    fun provideDefaultDispatcher(): DispatcherHolder.DefaultDispatcher = DispatcherHolder.DefaultDispatcher(Dispatchers.Default)

    fun provideIoDispatcher(): DispatcherHolder.IoDispatcher = DispatcherHolder.IoDispatcher(Dispatchers.IO)

    fun provideConfigurationProvider(context: Context): ConfigurationProvider = ConfigurationProvider(context)

    fun provideTelephonyAccess(context: Context): TelephonyAccess = TelephonyAccess(context)

    fun provideSetFirebaseTokenUseCase(repository: LocalParamsRepository): SetFirebaseTokenUseCase =
        SetFirebaseTokenUseCase(repository)

    fun providePhoneCaller(context: Context): SystemCaller = SystemCaller(context)

    fun provideMessageSender(context: Context): SendingMessageService = SendingMessageService(context)

    fun provideGetAuthFieldsUseCase(repository: LocalParamsRepository): GetAuthFieldsUseCase = GetAuthFieldsUseCase(repository)

    fun provideSetAuthFieldsUseCase(repository: LocalParamsRepository): SetAuthFieldsUseCase = SetAuthFieldsUseCase(repository)

    /**
     * Obtained through UnitFactory's create rather than a constructor call, and takes no
     * arguments.
     */
    fun provideGetClientByIdUseCase(): GetClientByIdUseCase = UnitFactory().create()

    fun provideGetProfileUseCase(repository: ProfileSource): GetProfileUseCase = GetProfileUseCase(repository)

    fun provideSetProfileUseCase(repository: ProfileSource): SetProfileUseCase = SetProfileUseCase(repository)

    /**
     * The repository gets the dispatcher unwrapped, because dispatcher() invokes the holder. The
     * sender is the object that provideNetConnectionFactory returns.
     */
    fun provideUsersRepository(
        sender: ServerRequestSender,
        dispatcher: DispatcherHolder.DefaultDispatcher
    ): UsersRepository = UsersRepositoryImpl(sender, dispatcher())

    fun provideSetUserAccessUseCase(repository: UsersRepository): SetUserAccessUseCase = SetUserAccessUseCase(repository)
}
