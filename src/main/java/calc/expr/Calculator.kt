package calc.expr

import evaluation.EvalResult
import calc.expression.TrigonometricUnit as AngleUnit
import calc.expression.Context as EvalContext
import calc.expression.ExpressionEvaluator
import expression.Parser

class Calculator {

    private fun createEvaluator(
        variableResolvers: HashMap<String, Double>
    ): EvalContext {
        // Angles are evaluated in radians.
        return EvalContext(
            AngleUnit.Rad,
            variableResolvers
        )
    }

    private val nameIterator = VariableNameIterator()

    /**
     * Returns null unless evaluation succeeds with an empty message. It takes at most 26
     * variables, and the 27th throws.
     */
    fun calculate(origExpression: String, variables: List<Calc.Variable>): Double? {
        var origExpression = origExpression
        // Aliases restart at A on every call.
        nameIterator.reset()
        val variablesMap = HashMap<String, Double>()
        println(origExpression)
        // Replace every variable name with a single-letter alias
        for (variable in variables) {
            if (!nameIterator.hasNext()) throw Exception("So many variables")
            val shortVariable: String = nameIterator.next().toString()
            println("shortVariable: $shortVariable")
            // Matching ignores case and replaces every occurrence, applied in list order.
            origExpression = origExpression.replace(variable.name, shortVariable, true)
            variablesMap[shortVariable] = variable.value
        }
        println(origExpression)
        val evaluator = createEvaluator(variablesMap)
        val tree = Parser.parse(origExpression)
        val result = ExpressionEvaluator.evaluate(tree, evaluator)
        println("result calc: $result")
        if (result is EvalResult.Success) {
            return if (result.message.length == 0) (result.value as Double) else null
        }
        return null
    }


    // Hands out the letters A..Z, one per variable
    class VariableNameIterator : CharIterator() {
        private val firstChar = 'A'
        /**
         * Starts one below 'A' so the first nextChar returns 'A'. hasNext turns false after 'Z'.
         */
        private var currentChar = 'A' - 1
        override fun hasNext() = currentChar < 'Z'
        override fun nextChar() = ++currentChar
        fun reset() {
            currentChar = firstChar - 1
        }
    }
}
