package app.usecase

import biz.fenrerel.domain.entity.calculations.Formula
import repository.CalculationRepository

/**
 * Use case to calculate using formula - wrapper around the repository function.
 */
class CalculateFormula(
    private val repository: CalculationRepository
) {
    /**
     * Execute the calculation using the provided formula
     *
     * @param formula The formula to use for calculation
     */
    suspend fun execute(formula: Formula) = repository.calculate(formula)
}
