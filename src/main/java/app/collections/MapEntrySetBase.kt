/*
 * A set of map entries that rejects non-entries with false on contains and remove, and passes real
 * entries to subclass hooks.
 */
package app.collections

import kotlin.collections.AbstractMutableSet

abstract class MapEntrySetBase : AbstractMutableSet<Any?>() {

 abstract fun containsEntry(element: Map.Entry<*, *>): Boolean

 abstract fun removeMapEntry(element: Map.Entry<*, *>): Boolean

 final override fun contains(element: Any?): Boolean {
  if (element !is Map.Entry<*, *>) return false
  return containsMapEntry(element)
 }

 /**
  * Public alias through which contains reaches the abstract containsEntry hook.
  */
 fun containsMapEntry(element: Map.Entry<*, *>) = containsEntry(element)

 final override fun remove(element: Any?): Boolean {
  if (element !is Map.Entry<*,*>) return false
  return removeMapEntry(element)
 }

}
