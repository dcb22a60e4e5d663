/*
 * Runs the phone-call, SMS and WhatsApp use cases under Robolectric and reads back the intent that
 * each one starts.
 */
package app.messaging

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import biz.fenrerel.domain.entity.UseCaseResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The client actions of the full booking editor: call, SMS and WhatsApp. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingIntentsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each call takes the next intent off Robolectric's record of started activities, so
     * successive calls see the intents in the order they were started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun callOpensTheDialerWithTheNumber() {
        assertEquals(UseCaseResult.Status.SUCCESS, PhoneCallUseCase(SystemCaller(app)).execute("+7 900 123").status)
        val intent = started()
        assertEquals(Intent.ACTION_DIAL, intent.action)
        // The number goes into the tel URI exactly as given, with its plus sign and spaces.
        assertEquals("tel:+7 900 123", intent.data.toString())
    }

    @Test
    fun whatsAppChatAndSmsCarryNumberAndText() {
        val service = SendingMessageService(app)
        // Both use cases share one SendingMessageService, and this number has brackets and spaces
        // for the phone parameter check below.
        OpenWhatsAppDialogUseCase(service).execute("+7 (900) 123", "Hello")
        val chat = started()
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("com.whatsapp", chat.`package`)
        // Only the digits of the number go to WhatsApp.
        assertEquals("7900123", chat.data!!.getQueryParameter("phone"))
        assertEquals("Hello", chat.data!!.getQueryParameter("text"))

        SendMessageUseCase(service).execute("+7900", "Hi")
        val sms = started()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Unlike the WhatsApp link, the SMS URI keeps the plus sign, and the text travels in the
        // sms_body extra rather than in the URI.
        assertEquals("smsto:+7900", sms.data.toString())
        assertEquals("Hi", sms.getStringExtra("sms_body"))
    }
}
