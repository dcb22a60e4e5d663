/*
 * Builds the navigation action from the booking list to the booking edit screen. It carries a
 * booking id, a rent object id and a day as int arguments, each defaulting to -1 when not passed.
 */
package biz.fenrerel.app.ui.screen.booking

import android.os.Bundle
import androidx.navigation.NavDirections
import sibnik.com.kostyarooms.R

class BookingListFragmentDirections private constructor() {
    private data class ActionBookingsFragmentToBookingEditFragment(
        val idBooking: Int = -1,
        val idRentObject: Int = -1,
        val day: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_bookingsFragment_to_bookingEditFragment

        /**
         * A new bundle is built on each read; the keys must match the ones the edit screen reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("id_booking", idBooking)
                putInt("id_rent_object", idRentObject)
                putInt("day", day)
            }
    }

    companion object {
        fun actionBookingsFragmentToBookingEditFragment(
            idBooking: Int = -1,
            idRentObject: Int = -1,
            day: Int = -1
        ): NavDirections =
            ActionBookingsFragmentToBookingEditFragment(idBooking, idRentObject, day)
    }
}
