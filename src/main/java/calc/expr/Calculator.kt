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
        val aliases = HashMap<String, String>()
        println(origExpression)
        // Replace every variable name with a single-letter alias
        for (variable in variables) {
            if (!nameIterator.hasNext()) throw Exception("So many variables")
            val shortVariable: String = nameIterator.next().toString()
            println("shortVariable: $shortVariable")
            // Matching ignores case; of two variables with one name, the first in the list wins.
            aliases.putIfAbsent(variable.name.lowercase(), shortVariable)
            variablesMap[shortVariable] = variable.value
        }
        // Only whole names are replaced, each once, so a name inside another name, a function
        // name or an alias already put in stays as it is.
        origExpression = Regex("\\p{L}[\\p{L}\\p{Nd}]*").replace(origExpression) { aliases[it.value.lowercase()] ?: it.value }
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
