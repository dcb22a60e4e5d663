/*
 * Checks Parser and ExpressionEvaluator together. Each case parses a text, evaluates the tree in a
 * Context holding an angle unit and the variables A = 3 and B = 4, and compares the result with
 * the number or outcome it expects.
 */
package expression

import calc.expression.Context
import calc.expression.ExpressionEvaluator
import calc.expression.TrigonometricUnit
import evaluation.EvalResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ParserEvaluatorTest {
    private val vars = mapOf("A" to 3.0, "B" to 4.0)

    /**
     * Radians unless a case passes Deg, as the sin(30) and asin(1) cases do.
     */
    private fun eval(text: String, unit: TrigonometricUnit = TrigonometricUnit.Rad) =
        ExpressionEvaluator.evaluate(Parser.parse(text), Context(unit, vars))

    /**
     * The cast throws and fails the test if the result is not a Success.
     */
    private fun value(text: String, unit: TrigonometricUnit = TrigonometricUnit.Rad) =
        (eval(text, unit) as EvalResult.Success).value

    @Test
    fun operatorsFollowPrecedenceAndAssociativity() {
        assertEquals(14.0, value("2 + 3 * 4"), 1e-9)
        assertEquals(20.0, value("(2 + 3) * 4"), 1e-9)
        assertEquals(5.0, value("10 - 3 - 2 + 0"), 1e-9)
        assertEquals(2.0, value("16 / 4 / 2"), 1e-9)
        // Power groups right to left: 3^2 = 9, then 2^9 = 512, whereas left to right would give
        // 8^2 = 64.
        assertEquals(512.0, value("2 ^ 3 ^ 2"), 1e-9)
        // Minus binds looser than power, so this is -(2^2) = -4 and not (-2)^2 = 4.
        assertEquals(-4.0, value("-2^2"), 1e-9)
        assertEquals(0.5, value("2^-1"), 1e-9)
        assertEquals(1.0, value("7 % A"), 1e-9)
        assertEquals(-7.0, value("-A - +B"), 1e-9)
        assertEquals(0.25, value(".5 * 0.5"), 1e-9)
    }

    @Test
    fun functionsAndAngleUnits() {
        assertEquals(5.0, value("sqrt(A*A + B*B)"), 1e-9)
        assertEquals(3.0, value("√(A*3)"), 1e-9)
        assertEquals(2.0, value("log(100)"), 1e-9)
        assertEquals(1.0, value("ln(exp(1))"), 1e-9)
        assertEquals(3.0, value("abs(-A)"), 1e-9)
        assertEquals(0.5, value("sin(30)", TrigonometricUnit.Deg), 1e-9)
        assertEquals(90.0, value("asin(1)", TrigonometricUnit.Deg), 1e-9)
        assertEquals(1.0, value("cos(0)"), 1e-9)
    }

    @Test
    fun errors() {
        // Each text must make the parser itself return null, and the text serves as the
        // assertion's message.
        for (text in listOf("", "2 +", "(1 + 2", "1 2", "2 * * 3", "sin(1", "1..2", "#"))
            assertNull(text, Parser.parse(text))
        assertEquals(EvalResult.Error("Syntax error"), eval("A +"))
        assertEquals(EvalResult.Error("Undefined variable: C"), eval("A + C"))
        assertEquals(EvalResult.Error("Unknown operator: foo"), eval("foo(1)"))
        // Division by zero still comes back as a Success, carrying this message instead of being
        // an Error.
        assertEquals("Result is not a finite number", (eval("A / 0") as EvalResult.Success).message)
        assertEquals("", (eval("A / B") as EvalResult.Success).message)
    }
}
