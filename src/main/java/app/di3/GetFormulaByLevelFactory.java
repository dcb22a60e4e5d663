package app.di3;

import D6.b_2;
import R6.a_2;
import app.usecase.GetFormulaByLevel;
import calculation.CalculationRepository;

/**
 * Supplies GetFormulaByLevel objects. The repository provider stays unresolved until get() runs,
 * so building this factory resolves no CalculationRepository.
 */
public final class GetFormulaByLevelFactory implements a_2<GetFormulaByLevel> {
  private final PaymentModule module;

  private final a_2<CalculationRepository> provider;

  public GetFormulaByLevelFactory(PaymentModule module, a_2<CalculationRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetFormulaByLevelFactory create(PaymentModule module,
      a_2<CalculationRepository> provider) {
    return new GetFormulaByLevelFactory(module, provider);
  }

  /**
   * Builds the object from an existing repository, skipping the provider.
   */
  public static GetFormulaByLevel provideInstance(PaymentModule module,
      CalculationRepository calculationRepository) {
    return b_2.d(module.providePaymentStatusUseCase(calculationRepository));
  }

  /**
   * Asks the provider on every call, and nothing is kept between calls.
   */
  @Override
  public GetFormulaByLevel get() {
    return provideInstance(module, provider.get());
  }
}
