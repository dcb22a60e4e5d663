/*
 * Stores attach listeners and a Boolean flag on views through view tags. A view's holder is
 * created lazily on the first add, remove or dispatch.
 */
package app.resources

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import biz.fenrerel.app.R

private val holderTagKey = R.id.svFlags
private val flagTagKey = R.id.svFlagsUp

fun View.addOnAttachListener(listener: OnAttachListener) {
    getOrCreateHolder().add(listener)
}

fun View.removeOnAttachListener(listener: OnAttachListener) {
    getOrCreateHolder().remove(listener)
}

/**
 * Notifies this view and every descendant, while dispatchOnAttachedToChildren reaches direct
 * children only.
 */
fun View.dispatchOnAttached() {
    allViews.forEach { it.getOrCreateHolder().notifyAttached() }
}

fun ViewGroup.dispatchOnAttachedToChildren() {
    children.iterator().forEach { it.getOrCreateHolder().notifyAttached() }
}

fun View.isFlagSet() : Boolean = getTag(flagTagKey) as? Boolean ?: false

/**
 * True when any ancestor view has its flag set. A flag that was never set reads as false.
 */
fun View.hasAttachedAncestor(): Boolean = (ancestors.any { (it as? View)?.isFlagSet() == true })

fun View.setFlag(value: Boolean) = setTag(flagTagKey, value)

/**
 * A tag of another type under this key fails the cast.
 */
private fun View.getOrCreateHolder() : AttachListenerHolder =
    getTag(holderTagKey) as AttachListenerHolder? ?: AttachListenerHolder().also { setTag(holderTagKey, it) }
