/*
 * Runs the sign-up, login, token refresh, password reminder and invitation use cases end to end
 * against a BackendStub, through a ServerRequestSender that posts encrypted requests to it. Each
 * test gets new instances of every field: the preferences are cleared and given the stub's port,
 * the sender is aimed at the one address the server list then yields, and all sources and use
 * cases share that sender and one PreferenceStore. Most tests first register an account through
 * the private helper, since login, reminder and invite all need a user the stub knows. The
 * sender's headers map is shared state: the refresh test checks that refresh puts the token there,
 * and the invite test writes it directly.
 */
package app.auth

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.company.api.CompanyMembershipRepository
import app.config.AppBuildConfig
import app.config.AppRepository
import app.data.ServerAddressList
import app.localization.PreferenceStore
import app.net.HttpResponse
import app.net.ServerConnection
import app.net.ServerConnectionIterator
import app.net.ServerRequestSender
import app.net.booking.AuthRemoteSource
import app.net.booking.RegistrationRemoteSource
import app.rentobjects.GetJoinedCompaniesUseCase
import auth.RegisterAndJoinCompanyUseCase
import auth.RegisterUserUseCase
import authstorage.GetAuthFieldsUseCase
import authstorage.SetAuthFieldsUseCase
import backend.BackendStub
import biz.fenrerel.data._base.database.DatabaseProvider
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.auth.AuthFieldsCache
import biz.fenrerel.domain.requests.UserRequest
import crypto.AesEncryptor
import device.fingerprint.CompanyLookup
import device.fingerprint.DeviceFingerprintProvider
import firebase.GetFirebaseTokenUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login, refresh, reminder and registration use cases against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the stub choose its port; everything below reads the chosen one from server.port
     * instead of assuming a number.
     */
    private val server = BackendStub().start(0)
    /**
     * Clearing first drops values an earlier test left behind; commit writes synchronously, so the
     * port is already stored when ServerAddressList reads these prefs on the next field.
     */
    private val prefs = app.getSharedPreferences("auth_test", 0).apply { edit().clear().putInt("server_port", server.port).commit() }
    private val local = PreferenceStore(prefs)
    // The server list setting points the sender at this machine.
    private val sender = ServerAddressList(app, prefs).get().single().let {
        // single() fails the setup if the server list yields anything other than exactly one
        // address; the iterator holds one connection on the same port, so there is nothing to
        // rotate to.
        ServerRequestSender(hashMapOf(), HttpResponse.HttpMethod.POST, false, AesEncryptor("0123456789abcdef".toByteArray()),
            ServerConnectionIterator(1, listOf(ServerConnection("s", 1, it.port))), it).apply { setSubdomainEnabled(false) }
    }
    /**
     * Fixed answers for phone type, country, roaming, language and app version give the same
     * device data, and so the same fingerprint input, on every call in every test.
     */
    private val fp = DeviceFingerprintProvider(object : AppRepository {
        override suspend fun getPhoneType() = 1
        override suspend fun getLocaleCountry() = "RU"
        override suspend fun isNetworkRoaming() = false
        override suspend fun getNetworkCountryIso() = "ru"
        override suspend fun getSimCountryIso() = "ru"
        override suspend fun getLocaleLanguage() = "ru"
    }, object : AppBuildConfig { override fun getAppVersion() = "1.0" })
    /**
     * Dispatchers.Unconfined starts each source's work in the calling thread, so runBlocking in a
     * test waits for it without switching threads.
     */
    private val counter = AuthRemoteSource(sender, Dispatchers.Unconfined)
    private val companies = CompanyMembershipRepository(sender, DatabaseProvider(null, app), Dispatchers.Unconfined)
    private val lookup = CompanyLookup(companies)
    private val saveInfo = SaveAuthInfoUseCase(local)
    private val regSource = RegistrationRemoteSource(sender, Dispatchers.Unconfined)
    /**
     * Login and refresh share one AuthRemoteSource and one CompanyLookup; refresh reads the auth
     * token, push token and last auth info from the same PreferenceStore that the Set use cases
     * write to.
     */
    private val login = LoginUseCase(counter, fp, lookup, saveInfo)
    private val refresh = RefreshAuthUseCase(counter, GetAuthTokenUseCase(local), fp, GetFirebaseTokenUseCase(local),
        GetLastAuthInfoUseCase(local), lookup)

    @After
    fun stop() = server.stop()

    /**
     * Registers an owner with one rent object ("Room", 2) and returns the use case result as is;
     * callers take the token and numCompany from its data.
     */
    private fun register(email: String) = runBlocking {
        RegisterUserUseCase(regSource, fp, lookup, saveInfo).registerUser(
            UserRequest.Registration(email, "Ann", "Sea view", listOf(UserRequest.RegObject("Room", 2)), null))
    }

    @Test
    fun logInSavesTokenAndFieldsAndRefreshRoutesByToken() = runBlocking {
        // numCompany from registration is the reference that login and refresh must return later.
        val numCompany = register("ann@example.com").data!!.numCompany
        // The client never picks the password; it is read from the stub's state once registration
        // has created the account.
        val password = server.state().passwordOf("ann@example.com")
        // Stored credentials come back on the next start of the screen.
        SetAuthFieldsUseCase(local).execute(AuthFieldsCache(" ann@example.com ".trim(), password))
        // A second PreferenceStore over the same prefs reads the password back, so the value lives
        // in the preferences and not in the instance that wrote it.
        assertEquals(password, GetAuthFieldsUseCase(PreferenceStore(prefs)).execute().password)

        val result = login.login(UserRequest.Auth("ann@example.com", password, null))
        assertEquals(numCompany, result.data!!.numCompany)
        // The token is stored explicitly because refresh reads it from local, not from the login
        // result.
        SetAuthTokenUseCase(local).setAuthToken(result.data!!.token)

        // Saved token accepted: the start screen goes to Chess, and the token becomes the session header.
        assertEquals(numCompany, refresh.refreshAuth().data!!.numCompany)
        // The refresh also set the session header on the shared sender, which later calls then
        // carry.
        assertEquals(result.data!!.token, sender.headers["X-App-Token"])
        // No token saved: Auth.
        SetAuthTokenUseCase(local).setAuthToken("")
        // With an empty token stored, refresh fails with ERROR status instead of returning a
        // company.
        assertEquals(UseCaseResult.Status.ERROR, refresh.refreshAuth().status)
    }

    @Test
    fun refusedTokenWithoutSavedInfoGoesToAuth() = runBlocking {
        SetAuthTokenUseCase(local).setAuthToken("stale")
        // The stub never issued this token, and no earlier login stored any info, so refresh ends
        // without data.
        assertNull(refresh.refreshAuth().data)
    }

    @Test
    fun wrongPasswordAndUnknownReminderCarryServerMessage() = runBlocking {
        register("bob@example.com")
        // A wrong password gives no data, and the message is the server's text passed through
        // unchanged.
        val wrong = login.login(UserRequest.Auth("bob@example.com", "nope", null))
        assertNull(wrong.data)
        assertEquals("Wrong login or password", wrong.message)

        // The reminder is RegisterDeviceUseCase: SUCCESS for a registered e-mail, the server's
        // message for an unknown one.
        val remind = RegisterDeviceUseCase(counter, fp)
        assertEquals(UseCaseResult.Status.SUCCESS, remind.registerDevice("bob@example.com").status)
        assertEquals("No user with this e-mail", remind.registerDevice("nobody@example.com").message)
    }

    @Test
    fun invitedUserJoinsTheCompany() = runBlocking {
        val owner = register("owner@example.com").data!!
        // Writing the owner's token straight into the headers makes the following calls act as the
        // owner without a login.
        sender.headers["X-App-Token"] = owner.token
        assertEquals(UseCaseResult.Status.SUCCESS, companies.sendInvite("guest@example.com").status)

        // The join list is looked up by e-mail alone; single() expects exactly one entry, the
        // invitation sent above.
        val invitation = GetJoinedCompaniesUseCase(companies)(UserRequest.JoinCompanies("guest@example.com")).data!!.single()
        assertEquals("Sea view", invitation.nameCompany)
        // The invitation id ties the new account to the inviting company, which the numCompany
        // check below confirms.
        val joined = RegisterAndJoinCompanyUseCase(regSource, fp, lookup, saveInfo).registerAndJoinCompany(
            UserRequest.RegAndJoinCompany("guest@example.com", "Guest", invitation.id!!, ""))
        assertEquals(owner.numCompany, joined.data!!.numCompany)
        // Joining also created an account for the guest, so the stub now holds a password for it.
        assertNotNull(server.state().passwordOf("guest@example.com"))
    }
}
