package app.livedata

import androidx.lifecycle.MediatorLiveData

open class MediatorSource<T>(initial: T) : MutableValueSource<T>(MediatorLiveData<T>().also { it.value = initial }) {
    // Observes the wrapper through the mediator, only while the mediator itself is observed,
    // passing each emitted value to onChange.
    fun <S> addSource(liveData: LiveDataWrapper<S>, onChange: (S) -> Unit) {
        (this.liveData as MediatorLiveData<T>).addSource(liveData.liveData) { onChange.invoke(it) }
    }
}
