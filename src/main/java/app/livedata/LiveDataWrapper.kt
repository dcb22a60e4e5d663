package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

abstract class LiveDataWrapper(protected val liveData: LiveData<Any?>) {
    /**
     * Keyed by the caller's function, so removeObserver can find the Observer that wraps it.
     */
    private val observers = mutableMapOf<(Any?) -> Unit, Observer<Any?>>()

    fun observe(observer: (Any?) -> Unit) {
        val wrapper = Observer<Any?>(observer::invoke)
        observers[observer] = wrapper
        liveData.j(wrapper)
    }

    fun removeObserver(observer: (Any?) -> Unit) {
        // Functions never observed are ignored.
        val wrapper = observers.remove(observer) ?: return
        liveData.n(wrapper)
    }

    abstract val mutableLiveData: LiveData<Any?>?
    abstract val value: Any?
}
