package permissions

import android.Manifest
import android.os.Build

/** The permission that lets the app read the user's pictures on a given Android version. */
class MediaPermissions private constructor() {

    /** READ_MEDIA_IMAGES from Android 13 (API 33), READ_EXTERNAL_STORAGE before. */
    fun readMediaPermission(sdkInt: Int): String =
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    companion object {
        private val instance = MediaPermissions()

        @JvmStatic
        fun getInstance(): MediaPermissions = instance
    }
}
