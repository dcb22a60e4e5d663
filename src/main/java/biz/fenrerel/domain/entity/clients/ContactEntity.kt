/*
 * Holds one contact whose raw integer type maps to PHONE for 1 and EMAIL for 2.
 */
package biz.fenrerel.domain.entity.clients

data class ContactEntity(val id: Int, private var type: Int, val value: String) {
    enum class Type { PHONE, EMAIL }

    /**
     * Any other code, such as 0, throws a plain Exception.
     */
    @Throws(Exception::class)
    fun getType(): Type {
        return when (type) {
            1 -> Type.PHONE
            2 -> Type.EMAIL
            else -> throw Exception("Unknown contact type")
        }
    }
}
