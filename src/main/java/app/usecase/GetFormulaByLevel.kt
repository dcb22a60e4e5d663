/*
 * Returns the formula for a level, building a successful blank result locally when the level is
 * not positive.
 */
package app.usecase

import app.strings.StringResourcesProvider
import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.calculations.Formula
import formula.FormulaType
import repository.CalculationRepository

class GetFormulaByLevel(private val repository: CalculationRepository) {

    // Levels above zero come from the repository; others get an empty default formula
    suspend fun execute(level: Int) =
         if (level > 0)
              /**
               * Only positive levels reach the repository. Level 0 or -3 instead yields that level
               * with the default caption and two empty strings.
               */
              repository.getFormulaByLevel(level)
        else  UseCaseResult(
            Formula(
                level,
                StringResourcesProvider.get(FormulaType.DEFAULT),
                "" ,
                "" ),
        status = UseCaseResult.Status.SUCCESS )
}
