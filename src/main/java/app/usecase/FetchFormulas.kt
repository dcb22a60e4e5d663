/*
 * Loads all formulas by delegating straight to the repository.
 */
package app.usecase

import repository.CalculationRepository

class FetchFormulas(
    private val repository: CalculationRepository
) {
    suspend fun execute() = repository.loadFormulas()
}
