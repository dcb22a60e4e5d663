package app.livedata

import androidx.lifecycle.MutableLiveData

open class MutableValueSource(mutableLiveData: MutableLiveData<Any?>) : LiveDataWrapper(mutableLiveData) {
    /**
     * Seeds the initial value through the same call that postValue uses.
     */
    constructor(initial: Any?) : this(MutableLiveData<Any?>().also { it.o(initial) })

    fun setValue(value: Any?) {
        (liveData as MutableLiveData<Any?>).m(value)
    }

    open fun postValue(value: Any?) {
        (liveData as MutableLiveData<Any?>).o(value)
    }

    override val value get() = liveData.e()
    /**
     * The primary constructor always stores a MutableLiveData, so this cast holds.
     */
    override val mutableLiveData get() = liveData as MutableLiveData<Any?>
}
