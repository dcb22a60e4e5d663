/*
 * Supplies CalculateFormula objects by passing a CalculationRepository to
 * PaymentModule.providePaymentUseCase. Five factories in this package take the same
 * CalculationRepository provider type, and each calls a different PaymentModule method.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.CalculateFormula;
import repository.CalculationRepository;

public final class CalculateFormulaFactory implements Provider<CalculateFormula> {
  private final PaymentModule module;

  private final Provider<CalculationRepository> provider;

  public CalculateFormulaFactory(PaymentModule module, Provider<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CalculateFormulaFactory create(PaymentModule module,
      Provider<CalculationRepository> provider) {
    return new CalculateFormulaFactory(module, provider);
  }

  public static CalculateFormula provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentUseCase(calculationRepository));
  }

  /**
   * Each call resolves the repository again and calls providePaymentUseCase again; nothing is
   * cached here.
   */
  @Override
  public CalculateFormula get() {
    return provideInstance(module, provider.get());
  }
}
