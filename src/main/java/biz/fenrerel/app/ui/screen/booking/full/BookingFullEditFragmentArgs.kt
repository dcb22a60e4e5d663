/*
 * Holds the three integer navigation arguments of the booking edit screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "id_booking", "id_rent_object" and "day". A
 * missing key reads back as -1, the same as the constructor default. For example,
 * BookingFullEditFragmentArgs(idBooking = 5).toBundle() stores 5, -1 and -1, and fromBundle
 * returns the same three values.
 */
package biz.fenrerel.app.ui.screen.booking.full

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

data class BookingFullEditFragmentArgs(
    val idBooking: Int = -1,
    val idRentObject: Int = -1,
    val day: Int = -1,
) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt("id_booking", this@BookingFullEditFragmentArgs.idBooking)
            putInt("id_rent_object", this@BookingFullEditFragmentArgs.idRentObject)
            putInt("day", this@BookingFullEditFragmentArgs.day)
        }
    }

    /**
     * Writes all three keys, even those still at -1, so fromSavedStateHandle never falls back to a
     * default for a handle made here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also { savedStateHandle ->
            savedStateHandle["id_booking"] = this.idBooking
            savedStateHandle["id_rent_object"] = this.idRentObject
            savedStateHandle["day"] = this.day
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFullEditFragmentArgs {
            // The bundle's class loader is set before any read.
            bundle.classLoader = BookingFullEditFragmentArgs::class.java.classLoader
            
            return BookingFullEditFragmentArgs(
                idBooking = if (bundle.containsKey("id_booking")) {
                    bundle.getInt("id_booking")
                } else {
                    -1
                },

                idRentObject = if (bundle.containsKey("id_rent_object")) {
                    bundle.getInt("id_rent_object")
                } else {
                    -1
                },

                day = if (bundle.containsKey("day")) {
                    bundle.getInt("day")
                } else {
                    -1
                },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookingFullEditFragmentArgs =
            BookingFullEditFragmentArgs(
                idBooking = if (savedStateHandle.contains("id_booking")) {
                    val argValue = savedStateHandle.get<Int>("id_booking")
                    requireNotNull(argValue) {
                        "Argument \"id_booking\" of type integer does not support null values"
                    }
                } else {
                    -1
                },

                idRentObject = if (savedStateHandle.contains("id_rent_object")) {
                    val argValue = savedStateHandle.get<Int>("id_rent_object")
                    requireNotNull(argValue) { "Argument \"id_rent_object\" of type integer does not support null values" }
                } else {
                    -1
                },

                day = if (savedStateHandle.contains("day")) {
                    val argValue = savedStateHandle.get<Int>("day")
                    requireNotNull(argValue) { "Argument \"day\" of type integer does not support null values" }
                } else {
                    -1
                },
            )
    }
}
