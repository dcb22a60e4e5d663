package biz.fenrerel.app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.navigation.findNavController
import backend.BackendStub
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start as Android makes it: App, then MainActivity, against the backend stand-in.
 * `mvn -B test -Dtest=AppStartTest` runs it and leaves the picture of the screen it reaches in
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = BackendStub()

    @Before
    fun pointAtStandIn() {
        server.start(0)
        RuntimeEnvironment.getApplication().getSharedPreferences("settings_file", Context.MODE_PRIVATE).edit()
            .putString("server_host", "127.0.0.1").putInt("server_port", server.port).commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun startWithoutTokenOpensAuth() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (nav.currentDestination?.id == R.id.authFragment) break
            Thread.sleep(50)
        }
        assertEquals(R.id.authFragment, nav.currentDestination?.id)
        val root = activity.window.decorView
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
