/*
 * Subscribes a callback to a wrapped LiveData for a lifecycle owner and returns a Disposable that
 * detaches it; the non-null variant filters nulls out of the general one.
 */
package app.livedata2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.livedata.Disposable
import app.livedata.LiveDataWrapper

fun <T> LiveDataWrapper<T>.observeWithDisposable(
    lifecycleOwner: LifecycleOwner,
    observer: (T?) -> Unit
): Disposable {
    // Delivers the current value at once, before subscribing, so LiveData may deliver it again.
    observer(this.value)

    val liveDataObserver = Observer<T> { observer(it) }
    val liveData = this.liveData
    liveData.observe(lifecycleOwner, liveDataObserver)

    return Disposable.of {
        liveData.removeObserver(liveDataObserver)
    }
}

fun <T : Any> LiveDataWrapper<T>.observeNonNull(
    lifecycleOwner: LifecycleOwner,
    observer: (T) -> Unit
): Disposable {
    return observeWithDisposable(lifecycleOwner) { value ->
        if (value != null) {
            observer(value)
        }
    }
}
