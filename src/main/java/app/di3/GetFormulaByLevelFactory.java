/*
 * Supplies GetFormulaByLevel objects by passing a CalculationRepository to
 * PaymentModule.providePaymentStatusUseCase. The provider is stored unresolved and asked only when
 * get() runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.usecase.GetFormulaByLevel;
import repository.CalculationRepository;

public final class GetFormulaByLevelFactory implements Provider<GetFormulaByLevel> {
  private final PaymentModule module;

  private final Provider<CalculationRepository> provider;

  public GetFormulaByLevelFactory(PaymentModule module, Provider<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetFormulaByLevelFactory create(PaymentModule module,
      Provider<CalculationRepository> provider) {
    return new GetFormulaByLevelFactory(module, provider);
  }

  public static GetFormulaByLevel provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentStatusUseCase(calculationRepository));
  }

  /**
   * Each call asks the provider and the module again, so this class shares no result between
   * calls.
   */
  @Override
  public GetFormulaByLevel get() {
    return provideInstance(module, provider.get());
  }
}
