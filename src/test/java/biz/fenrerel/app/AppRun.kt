package biz.fenrerel.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStub
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Test helper: the program's start as Android makes it (App, then MainActivity) under Robolectric, with the
 * server setting pointed at a backend stand-in on this machine.
 */
class AppRun {
    val server: BackendStub = BackendStub().start(0)
    val app = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment)
    val fragment: Fragment get() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    init {
        // App keeps one component per process; each test is a new process start.
        App::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, null)
        app.getSharedPreferences("settings_file", Context.MODE_PRIVATE).edit()
            .putString("server_host", "127.0.0.1").putInt("server_port", server.port).commit()
    }

    /** One request to the server as the app's client sends it; returns the reply envelope. */
    fun post(action: String, params: Map<String, Any?>, token: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:${server.port}/api/v9").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        token?.let { c.setRequestProperty("X-App-Token", it) }
        c.outputStream.use { it.write(Gson().toJson(mapOf("action" to action, "params" to params)).toByteArray()) }
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /** Registers a company with its owner on the server; returns the password that it "mails". */
    fun register(email: String, company: String = "Sea view", objects: Map<String, Int> = mapOf("Room" to 2)): String {
        post("registration", mapOf("login" to email, "nameUser" to "Ann", "nameCompany" to company,
            "regObjects" to objects.map { mapOf("name" to it.key, "amount" to it.value) }))
        return server.state().passwordOf(email)
    }

    fun start(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return activity
    }

    /** Runs the main looper, letting the server answer, until [done] holds or about ten seconds pass. */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The token of a fresh session of [login] on the server. */
    fun tokenOf(login: String): String =
        post("auth_90", mapOf("login" to login, "password" to server.state().passwordOf(login)))
            .getAsJsonObject("result_data").get("token").asString

    /** The message of the last dialog shown, if it has one. */
    fun dialogText(): String? = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    fun waitFor(destination: Int) {
        idleUntil { nav.currentDestination?.id == destination }
        assertEquals("last dialog: ${dialogText()}", activity.resources.getResourceName(destination),
            nav.currentDestination?.id?.let { activity.resources.getResourceName(it) })
    }

    /** Logs in on the Auth screen as a user does. */
    fun logIn(email: String, password: String) {
        waitFor(R.id.authFragment)
        activity.findViewById<EditText>(R.id.edit_text).setText(email)
        activity.findViewById<EditText>(R.id.email_edit).setText(password)
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.add_button).performClick()
        waitFor(R.id.chessFragment)
    }

    /** A registered company's owner, logged in from the program's start: Chess is shown. */
    fun signedIn(email: String = "ann@example.com"): MainActivity {
        val password = register(email)
        start()
        logIn(email, password)
        return activity
    }

    fun picture(name: String) {
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/$name.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** On Android java.io.tmpdir is the app's cache dir (the FileProvider's cache-path); the JVM fixes its own once. */
    fun tmpdirIsCacheDir() {
        val cache = app.cacheDir.apply { deleteRecursively() }
        java.nio.file.Files.createSymbolicLink(cache.toPath(), File(System.getProperty("java.io.tmpdir")).absoluteFile.toPath())
        fileProviderPaths().clear()
    }

    // FileProvider keeps each authority's roots per process, while every test has its own cache dir.
    private fun fileProviderPaths() = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>

    /**
     * Ends the program as Android does: the activity is paused, stopped and destroyed, and the main looper runs what
     * that posts (Robolectric would drop it at the test's end); only then does the server stop.
     */
    fun close() {
        if (::controller.isInitialized && !activity.isDestroyed) { controller.pause().stop().destroy(); ShadowLooper.idleMainLooper() }
        server.stop(); fileProviderPaths().clear()
    }
}
