/*
 * Holds the base state of a form element: its caption, id and optional binding. It also holds the
 * hooks a mediator fills in: the property observer, the event subscribers and the observable
 * callback.
 */
package app.element

abstract class Element2(
    val caption: String,
    val elementID: Enum<*>,
    private val prefix: String?,
    private val suffix: String?,
    val binding: Binding?,
    private var value: String?
) {

    class Binding(var active: Boolean,
                 var writeCallback: ((Any?) -> Unit)? = null,
                 val readCallback: ((Any?) -> Unit)?
        ) {
        }

    lateinit var propertyObserver: ConsistMediator.PropertyObserver
    abstract val subscribers: List<ConsistMediator.EventSubscriber<*>>
    var observable: ((Enum<*>, Any) -> Unit)? = null

    private var activated = false

    fun activate() {
        // Activation is one-way, because nothing here resets the flag.
        if (!activated) activated = true
    }
    open val isEnabled = true

    val isActivated: Boolean get() = activated
}
