package repository

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.calculations.Formula

/** Price formulas kept on the server: list, one by id, add (calculate) and update (saveFormula). */
interface CalculationRepository {
    suspend fun saveFormula(formula: Formula): UseCaseResult<Unit?>
    suspend fun calculate(formula: Formula): UseCaseResult<Unit?>
    suspend fun loadFormulas(): UseCaseResult<List<Formula>>
    suspend fun getFormulaByLevel(idFormula: Int): UseCaseResult<Formula>
}
