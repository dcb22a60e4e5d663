package biz.fenrerel.app

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start as Android makes it: App, then MainActivity, against the backend stand-in.
 * `mvn -B test -Dtest=AppStartTest` runs it and leaves the picture of the screen it reaches in
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val run = AppRun()

    @After
    fun stop() = run.close()

    @Test
    fun startWithoutTokenOpensAuth() {
        // robolectric.properties: SDK 35 on every machine (34's jar lacks Arm's native libraries).
        org.junit.Assert.assertEquals(35, android.os.Build.VERSION.SDK_INT)
        run.start()
        run.waitFor(R.id.authFragment)
        run.picture("start-screen")
    }

    @Test
    fun logInOpensChessAndTheNextStartComesInByToken() {
        run.signedIn()
        run.controller.pause().stop().destroy()
        run.start()
        run.waitFor(R.id.chessFragment)
        // The rows come with the server's answer for the shown days, a moment after Chess opens.
        run.idleUntil { run.activity.findViewById<biz.fenrerel.fastcalendar.core.CellCalendarView>(R.id.cell_calendar)?.calendarDriver?.cellsCount == 2 }
        run.picture("chess")
    }
}
