@file:JvmName("BookingFullMediatorKt")

package biz.fenrerel.app.ui.screen.booking.full

import Y.B0

fun B0.a.parseColor(colorString: String): Int {
    // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
    return android.graphics.Color.parseColor(colorString)
}
