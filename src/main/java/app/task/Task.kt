package app.task

import okhttp3.internal.concurrent.TaskQueue

/**
 * Задача, которую можно выполнить повторно, чтобы выполнить некоторую работу.
 * Задача может находиться только в одной [TaskQueue].
 *
 * @constructor Создание новой задачи [Task]
 * @param name имя задачи.
 * @param daemon по умолчанию true.
 */
abstract class Task(
    val name: String,
    private val daemon: Boolean = true
) {
    var queue: TaskQueue? = null
        private set
    var nextExecutionNanos: Long = -1L

    /**
     * Setting the same queue again does nothing. Any other queue throws, and nothing here clears
     * the queue.
     */
    fun setQueue(queue: TaskQueue) {
        if (this.queue === queue) return // Ничего не делать
        if (this.queue != null) {
            throw IllegalStateException("task is in multiple queues")
        }
        this.queue = queue
    }

    fun isDaemon() = daemon

    override fun toString() = name

    /**
     * Выполняет работу задачи один раз и возвращает результат.
     */
    abstract fun runOnce(): Long
}
