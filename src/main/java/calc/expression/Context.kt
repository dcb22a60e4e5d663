/*
 * Holds the trig angle unit and named variable values that evaluation reads.
 */
package calc.expression

data class Context(
    val trigonometricUnit: TrigonometricUnit,
    val globalVars: Map<String, Double>,
) {
    companion object {
        private val DEFAULT = Context(TrigonometricUnit.Rad, emptyMap())
    }
}
