/*
 * Carries the full edit screen's three integer arguments, booking id, rent object id and day,
 * between a data class and a Bundle or SavedStateHandle, using the keys id_booking, id_rent_object
 * and day. Every field defaults to -1, and both readers use -1 for a missing key. The fast edit
 * fragment also reads its day and rent object id through fromBundle here, which leaves idBooking
 * unused there.
 */
package biz.fenrerel.app.ui.screen.booking

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

data class BookingFullEditFragmentArgs(
        val idBooking: Int = -1,
        val idRentObject: Int = -1,
        val day: Int = -1
        ) {

    /**
     * toBundle and toSavedStateHandle write all three keys, so reading back with the matching
     * reader restores the same values, -1 included.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("id_booking", this.idBooking)
        __result.putInt("id_rent_object", this.idRentObject)
        __result.putInt("day", this.day)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("id_booking", this.idBooking)
        __result.set("id_rent_object", this.idRentObject)
        __result.set("day", this.day)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFullEditFragmentArgs {
            bundle.classLoader = BookingFullEditFragmentArgs::class.java.classLoader
            val __idBooking : Int
            if (bundle.containsKey("id_booking")) {
                __idBooking = bundle.getInt("id_booking")
            } else {
                __idBooking = -1
            }
            val __idRentObject : Int
            if (bundle.containsKey("id_rent_object")) {
                __idRentObject = bundle.getInt("id_rent_object")
            } else {
                __idRentObject = -1
            }
            val __day : Int
            if (bundle.containsKey("day")) {
                __day = bundle.getInt("day")
            } else {
                __day = -1
            }
            return BookingFullEditFragmentArgs(__idBooking, __idRentObject, __day)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BookingFullEditFragmentArgs {
            // Each key is handled on its own. An absent key gives -1, a present non-null Int is
            // taken as is, and a present null throws IllegalArgumentException naming that
            // argument.
            val __idBooking : Int?
            if (savedStateHandle.contains("id_booking")) {
                __idBooking = savedStateHandle["id_booking"]
                if (__idBooking == null) {
                    throw IllegalArgumentException("Argument \"id_booking\" of type integer does not support null values")
                }
            } else {
                __idBooking = -1
            }
            val __idRentObject : Int?
            if (savedStateHandle.contains("id_rent_object")) {
                __idRentObject = savedStateHandle["id_rent_object"]
                if (__idRentObject == null) {
                    throw IllegalArgumentException("Argument \"id_rent_object\" of type integer does not support null values")
                }
            } else {
                __idRentObject = -1
            }
            val __day : Int?
            if (savedStateHandle.contains("day")) {
                __day = savedStateHandle["day"]
                if (__day == null) {
                    throw IllegalArgumentException("Argument \"day\" of type integer does not support null values")
                }
            } else {
                __day = -1
            }
            return BookingFullEditFragmentArgs(__idBooking, __idRentObject, __day)
        }
    }
}
