/*
 * Holds the one navigation argument of RensaLiaEditFragment, idObject, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "idObject". Both readers fall back to -1 when the
 * key is missing, the same as the constructor default.
 */
package biz.fenrerel.app.ui.screen.booking_source.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class RensaLiaEditFragmentArgs(
    val idObject: Int = -1
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("idObject", this.idObject)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idObject", this.idObject)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RensaLiaEditFragmentArgs {
            bundle.classLoader = RensaLiaEditFragmentArgs::class.java.classLoader
            val __idObject : Int
            // getInt alone would return 0 for a missing key, so this explicit check keeps the -1
            // default.
            if (bundle.containsKey("idObject")) {
                __idObject = bundle.getInt("idObject")
            } else {
                __idObject = -1
            }
            return RensaLiaEditFragmentArgs(__idObject)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RensaLiaEditFragmentArgs {
            val __idObject : Int?
            if (savedStateHandle.contains("idObject")) {
                __idObject = savedStateHandle["idObject"]
                // A key that is present but holds null is rejected rather than mapped to -1.
                if (__idObject == null) {
                    throw IllegalArgumentException("Argument \"idObject\" of type integer does not support null values")
                }
            } else {
                __idObject = -1
            }
            return RensaLiaEditFragmentArgs(__idObject)
        }
    }
}
