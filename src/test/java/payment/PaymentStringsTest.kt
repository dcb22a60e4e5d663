/*
 * Checks under Robolectric that PaymentStrings, built from the app's package name and resources,
 * returns the same text for the string resource ok as Context.getString, whether it is looked up
 * by name or by id.
 */
package payment

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentStringsTest {
    @Test
    fun looksStringsUpByNameAndById() {
        val app = RuntimeEnvironment.getApplication()
        val strings = PaymentStrings(app.packageName, app.resources)
        assertEquals(app.getString(biz.fenrerel.app.R.string.ok), strings.getStringByName("ok"))
        assertEquals(app.getString(biz.fenrerel.app.R.string.ok), strings.get(biz.fenrerel.app.R.string.ok))
    }
}
