/*
 * Carries the fast edit screen's two integer arguments, rent object id and day, to and from a
 * Bundle or SavedStateHandle under the keys id_rent_object and day. Each field defaults to -1, and
 * both readers fall back to -1 when a key is absent, so passing an object through toBundle and
 * then fromBundle gives back an equal object.
 */
package biz.fenrerel.app.ui.screen.booking

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

data class BookingFastEditFragmentArgs(
        val idRentObject: Int = -1,
        val day: Int = -1
        ) {

    /**
     * Always writes both keys, defaults included, so fromBundle never takes its missing-key branch
     * for a bundle made here.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("id_rent_object", this.idRentObject)
        __result.putInt("day", this.day)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("id_rent_object", this.idRentObject)
        __result.set("day", this.day)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFastEditFragmentArgs {
            bundle.classLoader = BookingFastEditFragmentArgs::class.java.classLoader
            val __idRentObject : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // read as a real id; -1 is used instead.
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
            return BookingFastEditFragmentArgs(__idRentObject, __day)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BookingFastEditFragmentArgs {
            // Unlike fromBundle, a key that is present but holds null throws
            // IllegalArgumentException instead of falling back to -1. An absent key still gives
            // -1.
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
            return BookingFastEditFragmentArgs(__idRentObject, __day)
        }
    }
}
