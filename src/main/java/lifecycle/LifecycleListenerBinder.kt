package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.Executor

/**
 * Привязчик lifecycle для интерфейса обработчика.
 */
internal class LifecycleListenerBinder(
    private val executor: Executor,
) {
    private var pendingValue: Any? = null

    private val listeners = mutableListOf<(Any) -> Unit>()

    fun observe(lifecycleOwner: LifecycleOwner, listener: Any) {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun connectListener() {
                pendingValue = listener
                executor.execute {
                    listeners.forEach { block -> block(listener) }
                    listeners.clear()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun disconnectListener() {
                pendingValue = null
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun <T> dispatch(block: (T) -> Unit) {
        val current = pendingValue
        if (current != null) {
            executor.execute { block(current as T) }
        } else {
            // Слушатель не подключён: вызов откладывается до ON_RESUME.
            executor.execute {
                listeners += block as ((Any) -> Unit)
            }
        }
    }
}
