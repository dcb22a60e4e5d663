/*
 * Supplies LoadFormulas objects by passing a CalculationRepository to
 * PaymentModule.providePaymentHistoryUseCase. The module and provider are fixed at construction
 * and used unchanged by every get() call.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.LoadFormulas;
import repository.CalculationRepository;

public final class LoadFormulasFactory implements Provider<LoadFormulas> {
  private final PaymentModule module;

  private final Provider<CalculationRepository> provider;

  public LoadFormulasFactory(PaymentModule module, Provider<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LoadFormulasFactory create(PaymentModule module,
      Provider<CalculationRepository> provider) {
    return new LoadFormulasFactory(module, provider);
  }

  /**
   * Static route for a caller that holds a CalculationRepository; the non-null check on the module
   * result still applies.
   */
  public static LoadFormulas provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentHistoryUseCase(calculationRepository));
  }

  @Override
  public LoadFormulas get() {
    return provideInstance(module, provider.get());
  }
}
