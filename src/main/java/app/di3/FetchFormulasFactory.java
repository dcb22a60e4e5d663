package app.di3;

import D6.b_2;
import R6.a_2;
import app.usecase.FetchFormulas;
import calculation.CalculationRepository;

/**
 * Supplies FetchFormulas objects. Holding the provider rather than a repository keeps construction
 * free of dependency resolution.
 */
public final class FetchFormulasFactory implements a_2<FetchFormulas> {
  private final PaymentModule module;

  private final a_2<CalculationRepository> provider;

  public FetchFormulasFactory(PaymentModule module, a_2<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FetchFormulasFactory create(PaymentModule module,
      a_2<CalculationRepository> provider) {
    return new FetchFormulasFactory(module, provider);
  }

  /**
   * Builds the object directly from an existing CalculationRepository.
   */
  public static FetchFormulas provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return b_2.d(module.providePaymentRefundUseCase(calculationRepository));
  }

  /**
   * Asks the provider again on each call. Nothing is kept.
   */
  @Override
  public FetchFormulas get() {
    return provideInstance(module, provider.get());
  }
}
