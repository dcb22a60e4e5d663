/*
 * Supplies FetchFormulas objects by handing a CalculationRepository to
 * PaymentModule.providePaymentRefundUseCase. The constructor and create() store the module and
 * provider without asking the provider for anything.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.FetchFormulas;
import repository.CalculationRepository;

public final class FetchFormulasFactory implements Provider<FetchFormulas> {
  private final PaymentModule module;

  private final Provider<CalculationRepository> provider;

  public FetchFormulasFactory(PaymentModule module, Provider<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FetchFormulasFactory create(PaymentModule module,
      Provider<CalculationRepository> provider) {
    return new FetchFormulasFactory(module, provider);
  }

  /**
   * A null from providePaymentRefundUseCase makes checkNotNullFromProvides throw
   * NullPointerException, so no null leaves this method.
   */
  public static FetchFormulas provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentRefundUseCase(calculationRepository));
  }

  @Override
  public FetchFormulas get() {
    return provideInstance(module, provider.get());
  }
}
