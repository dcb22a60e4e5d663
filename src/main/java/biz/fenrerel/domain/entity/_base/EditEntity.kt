/*
 * Base for editable entities that keep a flat list of named fields. A field's name is the
 * upper-cased simple class name joined to the enum constant name, so subclasses find values by
 * passing a class type and an enum constant. Each Field wraps its value in a Value that can be
 * made read only.
 */
package biz.fenrerel.domain.entity._base

import java.util.Locale

abstract class EditEntity {

    protected val fields: MutableList<Field> = mutableListOf()

    /**
     * Upper-casing uses Locale.US so keys do not depend on the device locale; for example, a class
     * Room with a constant price gives "ROOM.PRICE".
     */
    protected inline fun <reified T> getFieldName(
        field: Enum<*>
    ) = "${T::class.java.simpleName.uppercase(Locale.US)}.${field.name.uppercase(Locale.US)}"

    protected inline fun <reified C> getListFields(
        field: Enum<*>
    ) = fields.filter {
        it.name == getFieldName<C>(field)
    }

    protected inline fun <T, reified C> getListValues(
        field: Enum<*>
    ) = fields.filter {
        it.name == getFieldName<C>(field)
    }.mapNotNull { it.value.any as? T }

    /**
     * Throws NoSuchElementException when no field has the name, whereas getListValues just returns
     * an empty list.
     */
    protected inline fun <T, reified C> getSingleValue(
        field: Enum<*>
    ) = fields.first { it.name == getFieldName<C>(field) }.value.any as? T

    protected inline fun <reified C> getSingleField(
        field: Enum<*>
    ) = fields.first { it.name == getFieldName<C>(field) }

    class Value(
        any: Any? = null,
        private val write: Boolean = true
    ) {
        var any: Any? = any
            @Throws(IllegalAccessException::class)
            set(value) {
                // Writing to a read-only Value throws rather than being silently ignored.
                if (!write) throw IllegalAccessException("'value' is read only")
                else field = value
            }
    }

    class Field(
        val index: Int,
        val name: String,
        val any: Any? = null,
        write: Boolean = true
    ) {
        /**
         * Lookups read value.any, which can be reassigned, while the constructor property any
         * keeps the initial value.
         */
        val value: Value = Value(any, write)
    }
}
