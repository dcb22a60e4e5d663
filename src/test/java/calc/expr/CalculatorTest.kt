/*
 * Checks that Calculator evaluates a formula whose names are replaced by the values of
 * Calc.Variable. The tests cover case-insensitive names and names that are parts of longer names
 * or of function names. They also expect null on any failure and an exception when there are more
 * than 26 variables.
 */
package calc.expr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalculatorTest {
    private val variables = listOf(
        Calc.Variable("days", "", 10.0),
        Calc.Variable("cost", "", 200.0),
        Calc.Variable("guests", "", 2.0),
        Calc.Variable("breakfast", "", 15.0),
    )

    @Test
    fun pricesFormulaWithVariables() {
        // 200 * 10 + 15 * 2 = 2030.
        assertEquals(2030.0, Calculator().calculate("cost*days + breakfast*guests", variables)!!, 1e-9)
        // Names match regardless of case, and aliases restart at A on the next call.
        assertEquals(2030.0, Calculator().calculate("COST*Days + breakfast*guests", variables)!!, 1e-9)
    }

    @Test
    fun aNameInsideAnotherNameOrAFunctionIsLeftWhole() {
        val nested = listOf(Calc.Variable("n", "", 2.0), Calc.Variable("nights", "", 3.0), Calc.Variable("b", "", 5.0))
        // 3 * 2 + abs(-5) = 11; neither "n" inside "nights" nor "b" inside "abs" is replaced.
        assertEquals(11.0, Calculator().calculate("nights*n + abs(-b)", nested)!!, 1e-9)
    }

    @Test
    fun failuresGiveNull() {
        val calculator = Calculator()
        // An unclosed bracket, an unknown name ("nights") and a division by zero (days - 10 = 0)
        // each give null.
        assertNull(calculator.calculate("cost*(days + ", variables))
        assertNull(calculator.calculate("cost*nights", variables))
        assertNull(calculator.calculate("cost/(days-10)", variables))
    }

    @Test(expected = Exception::class)
    fun moreThan26VariablesThrows() {
        // Twenty-seven variables are one more than 26; this throws instead of returning null.
        Calculator().calculate("v1", (1..27).map { Calc.Variable("v$it", "", 1.0) })
    }
}
