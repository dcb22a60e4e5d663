package app.di3;

import D6.b_2;
import R6.a_2;
import app.usecase.LoadFormulas;
import calculation.CalculationRepository;

/**
 * Supplies LoadFormulas objects. The CalculationRepository provider is stored unresolved and is
 * asked only inside get().
 */
public final class LoadFormulasFactory implements a_2<LoadFormulas> {
  private final PaymentModule module;

  private final a_2<CalculationRepository> provider;

  public LoadFormulasFactory(PaymentModule module, a_2<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LoadFormulasFactory create(PaymentModule module,
      a_2<CalculationRepository> provider) {
    return new LoadFormulasFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds.
   */
  public static LoadFormulas provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return b_2.d(module.providePaymentHistoryUseCase(calculationRepository));
  }

  /**
   * Asks the provider on every call, so no instance is cached here.
   */
  @Override
  public LoadFormulas get() {
    return provideInstance(module, provider.get());
  }
}
