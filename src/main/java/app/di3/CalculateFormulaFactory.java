package app.di3;

import D6.b_2;
import R6.a_2;
import app.usecase.CalculateFormula;
import calculation.CalculationRepository;

/**
 * Supplies CalculateFormula objects. The CalculationRepository provider is stored unresolved and
 * is first asked in get().
 */
public final class CalculateFormulaFactory implements a_2<CalculateFormula> {
  private final PaymentModule module;

  private final a_2<CalculationRepository> provider;

  public CalculateFormulaFactory(PaymentModule module, a_2<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CalculateFormulaFactory create(PaymentModule module,
      a_2<CalculationRepository> provider) {
    return new CalculateFormulaFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds, without going through a
   * provider.
   */
  public static CalculateFormula provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return b_2.d(module.providePaymentUseCase(calculationRepository));
  }

  /**
   * Asks the provider on every call, so no instance is cached by this factory.
   */
  @Override
  public CalculateFormula get() {
    return provideInstance(module, provider.get());
  }
}
