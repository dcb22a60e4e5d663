/*
 * Closed set of updates a mediator can push to element observers.
 */
package app.element

sealed class ElementUpdate {
       class IntValue(val value: Int) : ElementUpdate()
        class TextValue(val message: String) : ElementUpdate()
        class ErrorValue(val message: String) : ElementUpdate()
}
