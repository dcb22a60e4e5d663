/*
 * Connects a registry of elements to shared event and property channels. subscribe keeps the
 * registry and collects each element's property observer and event subscribers into this
 * mediator's lists. It also gives each element the mediator's observable callback and switches its
 * binding off. After that, updateData sends values to subscribers whose event id matches, and
 * setProperties or delProperties reach observers whose element id matches. unsubscribe walks the
 * same stored registry to undo the registration, so calling it before subscribe throws on the
 * uninitialized registry.
 */
package app.element

import app.res2.ElementRegistry

abstract class ConsistMediator() {

    class EventSubscriber<T>(val eventIndex: Enum<*>, val listener: ((T) -> Unit))

    class PropertyObserver(val elementId: Enum<*>,
                           val setProperties: (List<ElementUpdate>.() -> Unit),
                           val delProperties: (List<Class<out ElementUpdate>>.() -> Unit))

    lateinit var consistPack: ElementRegistry
    private val subscribesInputData = mutableListOf<EventSubscriber<*>>()
    private val propertyObservers = mutableListOf<PropertyObserver>()

    private fun addSubscribers(subscribes: List<EventSubscriber<*>>) {
        subscribesInputData.addAll(subscribes)
    }

    private fun addPropertyObserver(observer: PropertyObserver) {
        propertyObservers.add(observer)
    }

    private fun removeSubscribers(subscribes: List<EventSubscriber<*>>) {
        // Subscriber classes have no custom equality, so only the exact instances added earlier
        // are removed.
        subscribesInputData.removeAll(subscribes)
    }

    private fun removePropertyObserver(observer: PropertyObserver) {
        propertyObservers.remove(observer)
    }


    fun Any.asInt() = this as Int
    fun Any.asString() = this as String

     fun String.toIntOrZero() = toIntOrNull() ?: 0

    // Delivers non-null data to every subscriber registered for the given event id
    fun updateData(dataId: Enum<*>, data: Any?) {
        data?.let { value ->
            subscribesInputData.filter { it.eventIndex == dataId }
                .map { it as EventSubscriber<Any> }
                .forEach { it.listener.invoke(value) }
        }
    }


     fun subscribe(consistPack: ElementRegistry) {
         this.consistPack = consistPack
        for (i in 0 until consistPack.count()) {
            // Null registry entries are skipped, and reading propertyObserver throws if it was
            // never assigned on the element.
            consistPack.get(i)?.apply {
                propertyObserver.let(::addPropertyObserver)
                addSubscribers(subscribers)
                // The qualifier is needed because, inside apply, the bare name would resolve to
                // the element's own observable.
                observable = this@ConsistMediator.observable
                binding?.active=false
            }
        }

    }


    protected abstract val observable: (Enum<*>, Any) -> Unit

    /** Lets a screen's mediator prepare one element of its pack; does nothing by default. */
    open fun initElement(nameElement: ElementName, element: ViewElement) {}


    fun unsubscribe() {
        for (i in 0 until consistPack.count()) {
            consistPack.get(i)?.apply {
                removePropertyObserver(propertyObserver)
                removeSubscribers(subscribers)
                observable = null
            }
        }


        }

    fun delProperties(dataId: Enum<*>, property: Class<out ElementUpdate>) {
        // Each matching observer receives a one-item list holding the property class.
        propertyObservers.filter { it.elementId == dataId }.forEach { it.delProperties.invoke(listOf(property)) }
    }

    fun setProperties(dataId: Enum<*>, property: ElementUpdate) {
        propertyObservers.filter { it.elementId == dataId }.forEach { it.setProperties.invoke(listOf(property)) }
    }

    fun setPropertiesToAll(property: ElementUpdate) {
        // Element ids are ignored here, so every registered observer gets the update.
        propertyObservers.forEach { it.setProperties.invoke(listOf(property)) }
    }
}
