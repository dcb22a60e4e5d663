/*
 * Supplies SaveFormula objects by passing a CalculationRepository to
 * PaymentModule.providePaymentMethodUseCase. The provider is kept unresolved until get(), so
 * construction asks for no repository.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.SaveFormula;
import repository.CalculationRepository;

public final class SaveFormulaFactory implements Provider<SaveFormula> {
  private final PaymentModule module;

  private final Provider<CalculationRepository> provider;

  public SaveFormulaFactory(PaymentModule module, Provider<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveFormulaFactory create(PaymentModule module,
      Provider<CalculationRepository> provider) {
    return new SaveFormulaFactory(module, provider);
  }

  /**
   * Static path for an existing CalculationRepository; a null module result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static SaveFormula provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodUseCase(calculationRepository));
  }

  @Override
  public SaveFormula get() {
    return provideInstance(module, provider.get());
  }
}
