package app.usecase

import biz.fenrerel.domain.entity.calculations.Formula
import repository.CalculationRepository

/**
 * Use case to save a formula - wrapper around the repository function.
 */
class SaveFormula(
    private val repository: CalculationRepository
) {
    /**
     * Execute the save formula operation
     *
     * @param formula The formula to save
     */
    suspend fun execute(formula: Formula) = repository.saveFormula(formula)
}
