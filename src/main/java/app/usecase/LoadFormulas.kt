package app.usecase

import repository.CalculationRepository

/**
 * Use case to load all formulas - wrapper around the repository function.
 */
class LoadFormulas(
    private val repository: CalculationRepository
) {
    /**
     * Execute the load formulas operation
     */
    suspend fun execute() = repository.loadFormulas()
}
