package calc.builder

import calc.expression.Expr

/** Holds a parsed expression and the evaluator set for it by withEvaluator. */
class ExpressionBuilder(
    private val expr: Expr,
    private val evaluator: ((Expr) -> Double)? = null,
) {
    fun withEvaluator(evaluator: (Expr) -> Double) = ExpressionBuilder(expr, evaluator)

    fun evaluate(): Double = (evaluator ?: throw IllegalStateException("No evaluator set"))(expr)
}
