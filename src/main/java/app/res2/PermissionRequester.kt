/*
 * Wraps a single runtime-permission request for a fragment: the result launcher is registered at
 * construction, request() starts the system dialog, and the result goes either to the success
 * lambda or to one of two callback methods.
 */
package app.res2

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Запрашивание разрешения и обработка результата.
 */
class PermissionRequester(
    fragment: Fragment,
    private val permission: String,
    private val callback: PermissionCallback?,
    private val successfullyGranted: () -> Unit,
) {
    interface PermissionCallback {
        fun onCancel(permission: String)
        fun onCancelHard(permission: String)
    }

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is started.
     */
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            successfullyGranted()
        } else {
            // After a denial, a false rationale flag means the user is not to be asked again, so
            // onCancelHard is reported; otherwise onCancel is.
            if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                callback?.onCancelHard(permission)
            } else {
                callback?.onCancel(permission)
            }
        }
    }

    /** Запускает запрос разрешения */
    fun request() {
        // Each call shows the system dialog again, or returns the cached result if the permission
        // is already decided.
        launcher.launch(permission)
    }
}
