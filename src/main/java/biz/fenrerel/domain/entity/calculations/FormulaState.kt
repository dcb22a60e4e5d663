/*
 * Holds a formula's id, its variables, and an editable name, description and expression, and
 * toCalc passes all five, in that order, to a new Calc.
 */
package biz.fenrerel.domain.entity.calculations

import calc.expr.Calc as Expression

data class FormulaState(
    val id: Int,
    var name: String,
    var description: String,
    val variables: List<Expression.Variable>,
    var expression: Expression.Expression
) {
    fun toCalc() = Expression(id, name, description, variables, expression)
}
