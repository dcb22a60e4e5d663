/*
 * An in-memory publish/subscribe bus keyed by enum values: each subscriber holds one event id and
 * a callback. sendEventToListeners calls the matching callbacks and by default stores the data as
 * that id's last value, which subscribeEvent replays on registration. Implementers supply the
 * three collections and toModel. subscribeWithLifecycle also files subscribers under their owner's
 * Lifecycle so an ON_DESTROY observer can drop them together.
 */
package app.calculation.mediator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Entidad Of EventBus
 */
interface EventBus {

    val listeners: MutableList<Subscriber>

    val valuesState: HashMap<Enum<*>, Any>

    val listenersLifecycle: HashMap<Any, MutableList<Subscriber>>

    /**
     * Entidad of Subscriber Event
     */
    class Subscriber(val eventId: Enum<*>, val callback: (data: Any) -> Unit)

    /**
     * Entidad of Publisher Event
     */
    class Event(val eventID: Enum<*>, val data: Any)

    /**
     * Suscribir evento
     */
    fun subscribeEvent(listener: Subscriber): Subscriber {
        // Subscriber does not override equals, so this check compares instances and one instance
        // is only added once.
        if (!listeners.contains(listener)) listeners.add(listener)
        val value = valuesState[listener.eventId]
        // The replay goes through sendEventToListeners, so every listener of this id receives the
        // stored value again, not just the new one.
        if (value != null) sendEventToListeners(listener.eventId, value)
        return listener
    }

    fun unsubscribe(listeners: List<Subscriber>): Boolean {
        return this.listeners.removeAll(listeners)
    }

    fun <T> subscribeEvent(eventId: Enum<*>, callback: (data: T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        subscribeEvent(Subscriber(eventId, callback as (data: Any) -> Unit))
    }

    /**
     * Enviar evento
     */
    fun toModel(eventId: Enum<*>, data: Any) {
        toModel(Event(eventId, data))
    }

    fun toModel(event: Event)

    /**
     * Funcion de broadcast
     */
    fun sendEventToListeners(eventId: Enum<*>, data: Any, save: Boolean = true) {
        listeners.filter { it.eventId == eventId }.forEach { it.callback(data) }
        // The value is stored after the callbacks run, so a callback reading valuesState still
        // sees the previous value.
        if (save) valuesState[eventId] = data
    }

    fun removeSubscriber(listener: Subscriber): Boolean {
        return listeners.remove(listener)
    }

    fun clearAll() {
        // listenersLifecycle is left as is here; its entries are removed only by the ON_DESTROY
        // observer.
        listeners.clear()
        valuesState.clear()
    }

    /**
     * Subscribes for the owner's lifetime; its subscribers are removed when the owner is destroyed.
     */
    fun <T> subscribeWithLifecycle(
        lifecycleOwner: LifecycleOwner,
        eventId: Enum<*>,
        callback: (data: T) -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        val subscriber = Subscriber(eventId, callback as (data: Any) -> Unit)
        val observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The key is the Lifecycle object, the same key used when filing the subscriber
                // below.
                val listeners = listenersLifecycle.remove(source.lifecycle)
                if (listeners != null) unsubscribe(listeners)
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        subscribeEvent(subscriber)

        val value = listenersLifecycle[lifecycleOwner.lifecycle] ?: run {
            val new = mutableListOf<Subscriber>()
            listenersLifecycle[lifecycleOwner.lifecycle] = new
            new
        }
        value.add(subscriber)
    }
}
