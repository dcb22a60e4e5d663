/*
 * Holds one activity-result launcher, so a fragment can register a contract once and launch it
 * later with an input. Each result is passed to the given callback.
 */
package biz.fenrerel.app.ui.screen.booking.full

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

class ContentProvider<I, O> {
    private var activityResultLauncher: ActivityResultLauncher<I>? = null


    fun registerForActivityResult(
        fragment: Fragment,
        activityResultContract: ActivityResultContract<I, O>,
        callback: (o: O) -> Unit
    ) {
        activityResultLauncher =
            fragment.registerForActivityResult(activityResultContract) { pickedImageUri ->
                callback(pickedImageUri)
            }
    }

    fun launch(o: I) {
        // Does nothing until registerForActivityResult has run, so registration must come first.
        activityResultLauncher?.launch(o)
    }
}
