/*
 * Keeps the OnAttachListener instances for one view and calls them newest first.
 */
package app.resources

internal class AttachListenerHolder {
    private val listeners : MutableList<OnAttachListener> = mutableListOf()

    fun add(listener: OnAttachListener) {
        listeners.add(listener)
    }

    fun notifyAttached() {
        (listeners.lastIndex downTo 0).forEach { listeners[it].onAttached() }
    }

    /**
     * Only the first equal entry is removed.
     */
    fun remove(listener: OnAttachListener) {
        listeners.remove(listener)
    }
}
