/*
 * Builds navigation directions from the booking list to the booking edit screen, bundling a
 * booking id, a rent object id and a day as integer arguments.
 */
package biz.fenrerel.app.ui.screen.booking.list

import android.os.Bundle
import androidx.navigation.NavDirections
import biz.fenrerel.app.R

class BookingListFragmentDirections private constructor() {
    companion object {
        /**
         * Every argument defaults to -1, so callers pass only the values they have.
         */
        fun actionBookingsFragmentToBookingEditFragment(
            idBooking: Int = -1,
            idRentObject: Int = -1,
            day: Int = -1
        ): NavDirections = ActionBookingsFragmentToBookingEditFragment(
            idBooking,
            idRentObject,
            day
        )
    }

    private data class ActionBookingsFragmentToBookingEditFragment(
        val idBooking: Int = -1,
        val idRentObject: Int = -1,
        val day: Int = -1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookingsFragment_to_bookingEditFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("id_booking", idBooking)
                putInt("id_rent_object", idRentObject)
                putInt("day", day)
            }
    }
}
