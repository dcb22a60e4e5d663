/*
 * Global singleton that passes each string lookup to a delegate, which must be assigned before
 * first use.
 */
package app.strings

object StringResourcesProvider : StringResources {
 /**
  * Reading this before assignment throws UninitializedPropertyAccessException.
  */
 lateinit var stringResources: StringResources

 override fun getStringByName(name: String): String = stringResources.getStringByName(name)

 override fun get(id: Int): String = stringResources.get(id)

}
