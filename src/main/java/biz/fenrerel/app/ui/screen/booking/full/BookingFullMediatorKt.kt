/*
 * Lets Compose code call Color.parseColor and get Android's integer color for a string.
 */
@file:JvmName("BookingFullMediatorKt")

package biz.fenrerel.app.ui.screen.booking.full

import androidx.compose.ui.graphics.Color

fun Color.Companion.parseColor(colorString: String): Int {
    return android.graphics.Color.parseColor(colorString)
}
