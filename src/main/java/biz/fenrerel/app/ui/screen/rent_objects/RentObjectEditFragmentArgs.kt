/*
 * Holds the one required id argument for the edit screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "id_rent_object". Both readers throw IllegalArgumentException
 * when the key is absent, because the argument has no default.
 */
package biz.fenrerel.app.ui.screen.rent_objects

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

data class RentObjectEditFragmentArgs(
  val idRentObject: Int
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id_rent_object", this.idRentObject)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id_rent_object", this.idRentObject)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RentObjectEditFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading from it.
      bundle.classLoader = RentObjectEditFragmentArgs::class.java.classLoader
      val __idRentObject : Int
      if (bundle.containsKey("id_rent_object")) {
        // getInt is reached only when the key exists, so a missing id never silently becomes 0.
        __idRentObject = bundle.getInt("id_rent_object")
      } else {
        throw IllegalArgumentException("Required argument \"id_rent_object\" is missing and does not have an android:defaultValue")
      }
      return RentObjectEditFragmentArgs(__idRentObject)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RentObjectEditFragmentArgs {
      val __idRentObject : Int?
      if (savedStateHandle.contains("id_rent_object")) {
        __idRentObject = savedStateHandle["id_rent_object"]
        // The key may exist with a null value in a SavedStateHandle. That case is rejected,
        // because the id is a non-null Int.
        if (__idRentObject == null) {
          throw IllegalArgumentException("Argument \"id_rent_object\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id_rent_object\" is missing and does not have an android:defaultValue")
      }
      return RentObjectEditFragmentArgs(__idRentObject)
    }
  }
}
