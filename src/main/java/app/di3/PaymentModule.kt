/*
 * Builds five formula use cases, each over the same CalculationRepository type. Passing one
 * repository instance to every method makes them all share it. The class holds no state and each
 * call returns a new object.
 */
package app.di3

import repository.CalculationRepository
import app.usecase.CalculateFormula
import app.usecase.FetchFormulas
import app.usecase.GetFormulaByLevel
import app.usecase.LoadFormulas
import app.usecase.SaveFormula

class PaymentModule {

    fun providePaymentUseCase(repository: CalculationRepository): CalculateFormula {
        return CalculateFormula(repository)
    }

    fun providePaymentStatusUseCase(repository: CalculationRepository): GetFormulaByLevel {
        return GetFormulaByLevel(repository)
    }

    fun providePaymentHistoryUseCase(repository: CalculationRepository): LoadFormulas {
        return LoadFormulas(repository)
    }

    fun providePaymentRefundUseCase(repository: CalculationRepository): FetchFormulas {
        return FetchFormulas(repository)
    }

    fun providePaymentMethodUseCase(repository: CalculationRepository): SaveFormula {
        return SaveFormula(repository)
    }

}
