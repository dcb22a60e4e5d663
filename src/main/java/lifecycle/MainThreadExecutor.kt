package lifecycle

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Исполнитель в главном потоке.
 *
 * Не нужно будет писать `Handler(Looper.getMainLooper())::post` каждый раз.
 */
internal fun mainExecutor(): Executor {
    val handler = Handler(Looper.getMainLooper())
    return Executor { runnable -> handler.post(runnable) }
}
