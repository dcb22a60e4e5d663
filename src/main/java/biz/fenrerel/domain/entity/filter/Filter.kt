/*
 * Models filter parts: fields typed as charset or integer, relations, Int or String values,
 * conditions combining one of each, and Variants mapping each field to a list of relations.
 */
package biz.fenrerel.domain.entity.filter

class Filter {
    class Variants(val fields: HashMap<Field, List<Relation>>)
    sealed class Value {
        class Integer(val i: kotlin.Int) : Value()
        class Charset(val string: String) : Value()
    }

    class Condition(val field: Field, val relation: Relation, val value: Value)

    data class Field(val name: String, val type: Type) {
        enum class Type {
            CHARSET, INTEGER
        }
    }

    enum class Relation {
        EQUALS, LESS, MORE, LESS_OR_EQUALS, MORE_OR_EQUALS, NOT_EQUALS, CONTAINS
    }

    private val fields = ArrayList<Field>()

    /**
     * Appends with no duplicate check, so a repeated name and type pair is kept twice.
     */
    fun addField(name: String, type: Field.Type) {
        fields.add(Field(name, type))

    }

}
