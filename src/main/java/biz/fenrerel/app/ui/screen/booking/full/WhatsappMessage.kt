/*
 * Holds a phone number and message text as read-only values.
 */
package biz.fenrerel.app.ui.screen.booking.full

class WhatsappMessage(
    val phoneNumber: String,
    val text: String,
)
