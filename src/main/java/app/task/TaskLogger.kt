/*
 * Logs task events at fine level on TaskRunner's logger, padding messages to 22 characters so task
 * names line up. formatDuration shows nanoseconds as rounded s, ms or µs, right-aligned to six
 * characters.
 */
package app.task

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

/**
 * Записывает в журнал задач событие [message] задачи [task] в очереди [queue].
 */
internal fun logTask(task: Task, queue: TaskQueue, message: String) {
    val logger = TaskRunner.logger
    logger.fine("$queue ${message.padEnd(22)}: ${task.name}")
}

internal fun formatDuration(ns: Long): String {
    val s: String = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns < 0 -> "${(ns - 500) / 1_000} µs"
        // Values round half up before the unit changes: 999_499 ns gives "999 µs", while 999_500
        // ns gives "1 ms".
        ns < 999_500 -> "${(ns + 500) / 1_000} µs"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    return String.format("%6s", s)
}
