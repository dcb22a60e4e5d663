/*
 * Wraps a LiveData so plain Kotlin functions can observe forever and later unsubscribe; a map
 * pairs each function with its Observer so removal finds it.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class LiveDataWrapper<T>(val liveData: LiveData<T>) {
    private val observers = mutableMapOf<(T) -> Unit, Observer<T>>()

    fun observe(observer: (T) -> Unit) {
        val wrapper = Observer<T>(observer::invoke)
        observers[observer] = wrapper
        liveData.observeForever(wrapper)
    }

    fun removeObserver(observer: (T) -> Unit) {
        val wrapper = observers.remove(observer) ?: return
        liveData.removeObserver(wrapper)
    }

    abstract val mutableLiveData: LiveData<T>?
    abstract val value: T
}
