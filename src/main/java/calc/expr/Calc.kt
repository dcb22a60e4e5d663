/*
 * Holds a calculation's code, name, description, variables and expression text, all private except
 * the nested types; each variable carries a mutable value that defaults to zero.
 */
package calc.expr

class Calc(
    private val code: Int,
    private val name: String,
    private val desc: String,
    private val variables: List<Variable>,
    private val expression: Expression,
) {
    data class Expression(val value: String)

    class Variable(
        val name: String,
        private val desc: String,
        var value: Double=0.0
    ){
        /**
         * Equality and hashCode use only the name, so variables that differ in value or
         * description still count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Variable

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
         return "$name - $desc"
        }
    }
}
