/*
 * Stores a client's name, phone, email, note and rating as five named fields in the list inherited
 * from EditEntity, then reads them back by name. Each field's key is the uppercased class name, a
 * dot and the uppercased enum constant, e.g. CLIENT.PHONE_CONTACT. The getters rebuild that same
 * key to find their field, so key building here and in the getters must stay identical.
 */
package biz.fenrerel.domain.entity.clients

import biz.fenrerel.domain.entity._base.EditEntity
import java.util.Locale

class Client(name: String?, phoneNumber: String?, email: String?, note: String?, rating: Float?) : EditEntity() {
    enum class Field {
        NAME,
        PHONE_CONTACT,
        EMAIL_CONTACT,
        NOTE,
        RATING
    }

    init {
        // Uppercasing with Locale.US keeps keys the same whatever the device locale, e.g. under
        // Turkish rules.
        fields.add(EditEntity.Field(0,"${Client::class.java.simpleName.uppercase(Locale.US)}.${Field.NAME.name.uppercase(Locale.US)}", name))
        fields.add(EditEntity.Field(1,"${Client::class.java.simpleName.uppercase(Locale.US)}.${Field.PHONE_CONTACT.name.uppercase(Locale.US)}", phoneNumber))
        fields.add(EditEntity.Field(2,"${Client::class.java.simpleName.uppercase(Locale.US)}.${Field.EMAIL_CONTACT.name.uppercase(Locale.US)}", email))
        fields.add(EditEntity.Field(3,"${Client::class.java.simpleName.uppercase(Locale.US)}.${Field.NOTE.name.uppercase(Locale.US)}", note))
        // Only the rating field passes a fourth argument, false; the other fields omit it.
        fields.add(EditEntity.Field(4, "${Client::class.java.simpleName.uppercase(Locale.US)}.${Field.RATING.name.uppercase(Locale.US)}", rating, false))
    }

    @Suppress("UNCHECKED_CAST")
    fun getContacts(): List<String> {
        val filterField = Field.PHONE_CONTACT
        return fields
            .filter {
                // Filtering keeps every field with this key, so the result is a list.
                it.name == "${Client::class.java.simpleName.uppercase(Locale.US)}.${filterField.name.uppercase(Locale.US)}"
            }
            .mapNotNull { it.value.any } as List<String>
    }

    @Suppress("UNCHECKED_CAST")
    fun getEmails(): List<String> {
        val filterField = Field.EMAIL_CONTACT
        return fields
            .filter {
                it.name == "${Client::class.java.simpleName.uppercase(Locale.US)}.${filterField.name.uppercase(Locale.US)}"
            }
            .mapNotNull { it.value.any } as List<String>
    }

    fun getName(): String {
        val filterField = Field.NAME
        // first throws NoSuchElementException if no field has this key; a null name yields an
        // empty string.
        return fields.first {
            it.name == "${Client::class.java.simpleName.uppercase(Locale.US)}.${filterField.name.uppercase(Locale.US)}"
        }.value.any as String? ?: ""
    }

    @Suppress("UNCHECKED_CAST")
    fun getNotes(): List<String> {
        val filterField = Field.NOTE
        return fields
            .filter {
                it.name == "${Client::class.java.simpleName.uppercase(Locale.US)}.${filterField.name.uppercase(Locale.US)}"
            }
            .mapNotNull { it.value.any } as List<String>
    }

    fun getRating(): Float {
        val filterField = Field.RATING
        // A null rating yields 0f.
        return fields.first {
            it.name == "${Client::class.java.simpleName.uppercase(Locale.US)}.${filterField.name.uppercase(Locale.US)}"
        }.value.any as Float? ?: 0f
    }
}
