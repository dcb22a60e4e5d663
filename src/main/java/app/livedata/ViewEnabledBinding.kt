/*
 * Sets the view's enabled state from each Boolean delivered through observeNonNull.
 */
package app.livedata

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.livedata2.observeNonNull

fun LiveDataWrapper<Boolean>.bindEnabled(lifecycleOwner: LifecycleOwner, view: View): Disposable {
    return observeNonNull(lifecycleOwner) { enabled: Boolean -> view.isEnabled = enabled }
}
