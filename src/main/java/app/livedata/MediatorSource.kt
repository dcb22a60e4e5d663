package app.livedata

import androidx.lifecycle.MediatorLiveData

open class MediatorSource(initial: Any?) : MutableValueSource(MediatorLiveData<Any?>().also { it.o(initial) }) {
    // Observes the wrapper directly, passing each emitted value to onChange.
    fun addSource(liveData: LiveDataWrapper, onChange: (Any?) -> Unit) {
        liveData.observe { onChange.invoke(it) }
    }
}
