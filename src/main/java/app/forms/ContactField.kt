/*
 * Holds one editable contact entry; value and state are var, so row holders write edits and the
 * read/write toggle straight back into it.
 */
package app.forms

data class ContactField(val caption: String,
                        val type: FieldType,
                        val hint: String,
                        var value: String,
                        var state: FieldState = FieldState.READ)
{
    enum class FieldType {
        FULL_NAME,
        PHONE,
        EMAIL
    }
    enum class FieldState{
        READ,
        WRITE
    }
}
