/*
 * Notifies the mediator's listeners with SHOW_PROGRESS_LOADING and the loading_2 string, and sends
 * nothing when mediator is null.
 */
package biz.fenrerel.app.ui.screen.booking.full

import biz.fenrerel.app.R
import app.events.EventType
import app.strings.StringResourcesProvider

fun BookingFullEditViewModel.showProgressLoading() {
    mediator?.let {
        it.sendEventToListeners(
            EventType.SHOW_PROGRESS_LOADING,
            StringResourcesProvider.get(R.string.loading_2)
        )
    }
}
