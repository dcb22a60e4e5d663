/*
 * Sends the same SHOW_PROGRESS_LOADING event with loading_2 text as showProgressLoading, and does
 * nothing without a mediator.
 */
package biz.fenrerel.app.ui.screen.booking.full

import biz.fenrerel.app.R
import app.events.EventType
import app.strings.StringResourcesProvider

fun BookingFullEditViewModel.showOpenBookingLoading() {
    mediator?.let {
        it.sendEventToListeners(
            EventType.SHOW_PROGRESS_LOADING,
            StringResourcesProvider.get(R.string.loading_2)
        )
    }
}
