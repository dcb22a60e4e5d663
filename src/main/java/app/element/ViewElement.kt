/*
 * Element base that adds a list index, a required flag, an optional Android view and card binding
 * state to Element2.
 */
package app.element

import android.view.View
import app.res2.FormCardBuilder

abstract class ViewElement(
    caption: String,
    elementId: Enum<*>,
    open val index: Int,
    prefix: String? = null,
    suffix: String? = null,
    binding: Element2.Binding? = null,
    value: String? = null,
    val required: Boolean = false
    ) : Element2(caption, elementId, prefix, suffix, binding, value),Bindable {
    open var view: View? = null
    var state: FormCardBuilder.CardBinding? = null

}
