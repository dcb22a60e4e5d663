package app.livedata

import androidx.lifecycle.MediatorLiveData

open class MediatorSource<T>(initial: T) : MutableValueSource<T>(MediatorLiveData<T>().also { it.value = initial }) {
    // Observes the wrapper directly, passing each emitted value to onChange.
    fun <S> addSource(liveData: LiveDataWrapper<S>, onChange: (S) -> Unit) {
        liveData.observe { onChange.invoke(it) }
    }
}
