/*
 * Evaluates an Expr tree to a Double and wraps the outcome in an EvalResult.
 * ExpressionEvaluator.evaluate reports a null tree as a syntax error. Otherwise it hands the tree
 * to an ExpressionBuilder whose evaluator eval sets to evalNode bound to one Context. Unknown
 * operators and missing variables raise exceptions that evaluate maps to EvalResult.Error.
 */
package calc.expression

import calc.builder.ExpressionBuilder
import evaluation.EvalResult
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.cosh
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh
import kotlin.math.sqrt
import kotlin.math.tan
import kotlin.math.tanh

/**
 * Recurses down to the leaves, so a node's operands are computed before its operator is applied. A
 * BinOp's left operand is evaluated before its right one, so an undefined variable on the left is
 * the one reported.
 */
private fun evalNode(
    expr: Expr,
    context: Context,
): Double {
    // Unary "-" negates while binary "-" subtracts. "√" and "sqrt" both take the square root, and
    // "log" is base 10 (log 100 = 2.0). Hyperbolic functions skip the unit conversion. "%" keeps
    // the dividend's sign (-7 % 3 = -1.0).
    return when (expr) {
        is Expr.Number -> expr.number
        is Expr.GlobalVar -> context.globalVars[expr.name]
            ?: throw UndefinedVariableException(expr.name)
        is Expr.UnaryOp -> when (expr.operator) {
            "-" -> -evalNode(expr.operand, context)
            "√" -> sqrt(evalNode(expr.operand, context))
            "abs" -> abs(evalNode(expr.operand, context))
            "sin" -> applyInputUnit(::sin, evalNode(expr.operand, context), context)
            "cos" -> applyInputUnit(::cos, evalNode(expr.operand, context), context)
            "tan" -> applyInputUnit(::tan, evalNode(expr.operand, context), context)
            "asin" -> applyResultUnit(::asin, evalNode(expr.operand, context), context)
            "acos" -> applyResultUnit(::acos, evalNode(expr.operand, context), context)
            "atan" -> applyResultUnit(::atan, evalNode(expr.operand, context), context)
            "sinh" -> sinh(evalNode(expr.operand, context))
            "cosh" -> cosh(evalNode(expr.operand, context))
            "tanh" -> tanh(evalNode(expr.operand, context))
            "ln" -> ln(evalNode(expr.operand, context))
            "exp" -> exp(evalNode(expr.operand, context))
            "log" -> log10(evalNode(expr.operand, context))
            "sqrt" -> sqrt(evalNode(expr.operand, context))
            else -> throw IllegalArgumentException("Unknown operator: ${expr.operator}")
        }
        is Expr.BinOp -> when (expr.operator) {
            "+" -> evalNode(expr.operand1, context) + evalNode(expr.operand2, context)
            "-" -> evalNode(expr.operand1, context) - evalNode(expr.operand2, context)
            "*" -> evalNode(expr.operand1, context) * evalNode(expr.operand2, context)
            "/" -> evalNode(expr.operand1, context) / evalNode(expr.operand2, context)
            "^" -> evalNode(expr.operand1, context).pow(evalNode(expr.operand2, context))
            "%" -> evalNode(expr.operand1, context) % evalNode(expr.operand2, context)
            else -> throw IllegalArgumentException("Unknown operator: ${expr.operator}")
        }
    }
}

fun ExpressionBuilder.eval(context: Context): ExpressionBuilder {
    // The lambda captures context, so every node this builder evaluates sees the same unit and
    // variables.
    return this.withEvaluator { expr -> evalNode(expr, context) }
}

// ─── Trigonometric helpers ────────────────────────────────────────────────

/** Converts the result of an inverse trig function from radians to degrees if needed. */
private fun applyResultUnit(
    function: (Double) -> Double,
    value: Double,
    context: Context,
): Double = when (context.trigonometricUnit) {
    TrigonometricUnit.Rad -> function(value)
    // Example: asin(1.0) gives PI/2, and PI/2 * 180 / PI = 90.0 degrees.
    TrigonometricUnit.Deg -> function(value) * 180.0 / PI
}

/** Converts [value] from the context's trig unit to radians before computing. */
private fun applyInputUnit(
    function: (Double) -> Double,
    value: Double,
    context: Context,
): Double = when (context.trigonometricUnit) {
    TrigonometricUnit.Rad -> function(value)
    // Example: sin of 90 in Deg becomes sin(90 * PI / 180) = sin(PI/2) = 1.0.
    TrigonometricUnit.Deg -> function(value * PI / 180.0)
}

object ExpressionEvaluator {
    /** A null expr (text that did not parse) and evaluation failures give EvalResult.Error. */
    fun evaluate(expr: Expr?, context: Context): EvalResult {
        if (expr == null) return EvalResult.Error("Syntax error")
        return try {
            val value = ExpressionBuilder(expr).eval(context).evaluate()
            // Non-finite values still count as Success: 1/0 gives Infinity and sqrt(-1) gives NaN,
            // and both carry the warning text instead of an empty one.
            EvalResult.Success(value, if (value.isFinite()) "" else "Result is not a finite number")
        } catch (e: UndefinedVariableException) {
            EvalResult.Error(e.message!!)
        } catch (e: IllegalArgumentException) {
            EvalResult.Error(e.message ?: "Evaluation error")
        }
    }
}
