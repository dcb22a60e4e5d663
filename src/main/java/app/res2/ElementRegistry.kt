/*
 * Keeps an ordered list of Element2 objects that can be looked up or removed by position or by
 * their elementID enum value; subclasses may override both lookups.
 */
package app.res2

import app.calculation.mediator.EventBus
import app.element.Element2

open class ElementRegistry(val isDebug: Boolean = false) {

    private val elements = mutableListOf<Element2>()

    /**
     * Must be assigned before it is read, or a lateinit access error is thrown.
     */
    lateinit var mediator: EventBus

    fun add(viewElement: Element2) {
        elements.add(viewElement)
    }

    fun count(): Int {
        return elements.size
    }

    /**
     * get(i) indexes the list directly, so an out-of-range index throws rather than returning
     * false.
     */
    fun del(i: Int): Boolean {
        return get(i)?.let {
            elements.remove(it)
        } ?: false
    }

    open fun get(i: Int): Element2? {
        return elements[i]
    }

    fun removeAll() {
        elements.clear()
    }

    fun del(elementId: Enum<*>): Boolean {
        return get(elementId)?.let {
            elements.remove(it)
        } ?: false
    }

    open fun get(elementId: Enum<*>): Element2? {
        // With duplicate IDs, only the first match is returned or removed.
        return elements.firstOrNull { elementId == it.elementID }
    }
}
