/*
 * Runs the optional no-argument callback only when it is non-null.
 */
package biz.fenrerel.app.ui.screen.booking.full

internal fun invokeCallback(callback: (() -> Unit)?) {
    callback?.let {
        it()
    }
}
