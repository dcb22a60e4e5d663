package app.di3;

import D6.b_2;
import R6.a_2;
import app.usecase.SaveFormula;
import calculation.CalculationRepository;

/**
 * Supplies SaveFormula objects. The CalculationRepository provider is stored unresolved and is
 * first asked in get().
 */
public final class SaveFormulaFactory implements a_2<SaveFormula> {
  private final PaymentModule module;

  private final a_2<CalculationRepository> provider;

  public SaveFormulaFactory(PaymentModule module, a_2<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveFormulaFactory create(PaymentModule module,
      a_2<CalculationRepository> provider) {
    return new SaveFormulaFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds.
   */
  public static SaveFormula provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return b_2.d(module.providePaymentMethodUseCase(calculationRepository));
  }

  /**
   * Asks the provider on every call. This factory keeps no instance.
   */
  @Override
  public SaveFormula get() {
    return provideInstance(module, provider.get());
  }
}
