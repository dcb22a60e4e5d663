/*
 * Routes calls to a listener tied to a lifecycle owner. While the owner is resumed, dispatch runs
 * a block on the executor against that listener; otherwise the block is queued and replayed when
 * the owner next resumes. Pausing disconnects the listener, and destroying the owner removes the
 * observer.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.Executor

/**
 * Привязчик lifecycle для интерфейса обработчика.
 */
class LifecycleListenerBinder<T>(
    private val executor: Executor,
) {
    /**
     * Holds the resumed listener, or null before the first resume and after a pause.
     */
    private var pendingValue: Any? = null

    private val listeners = mutableListOf<T.() -> Unit>()

    fun observe(lifecycleOwner: LifecycleOwner, listener: T) {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun connectListener() {
                pendingValue = listener
                // Queued blocks are replayed on the executor, then cleared so each runs once.
                executor.execute {
                    listeners.forEach { block -> listener.block() }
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

    fun dispatch(block: T.() -> Unit) {
        val current = pendingValue
        if (current != null) {
            executor.execute { (current as T).block() }
        } else {
            // Слушатель не подключён: вызов откладывается до ON_RESUME.
            executor.execute {
                listeners += block
            }
        }
    }

    fun dispatchEvent(block: T.() -> Unit) = dispatch(block)
}
