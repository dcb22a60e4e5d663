/*
 * Wraps a MutableLiveData: set and the value setter update it at once, while postValue schedules
 * the update on the main thread.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData

open class MutableValueSource<T>(mutableLiveData: MutableLiveData<T>) : LiveDataWrapper<T>(mutableLiveData) {
    constructor(initial: T) : this(MutableLiveData<T>(initial))

    fun set(value: T) {
        (liveData as MutableLiveData<T>).setValue(value)
    }

    open fun postValue(value: T) {
        (liveData as MutableLiveData<T>).postValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = liveData.value as T
        set(value) = set(value)
    override val mutableLiveData get() = liveData as MutableLiveData<T>
}
