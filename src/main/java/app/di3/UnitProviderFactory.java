package app.di3;

import D6.b_2;
import R6.a_2;
import clients.GetClientByIdUseCase;

/**
 * Supplies GetClientByIdUseCase objects through UnitFactory instead of through a module.
 */
public final class UnitProviderFactory implements a_2<GetClientByIdUseCase> {
  private final UnitFactory unitFactory;

  public UnitProviderFactory(UnitFactory unitFactory) {
    this.unitFactory = unitFactory;
  }

  public static UnitProviderFactory create(UnitFactory unitFactory) {
    return new UnitProviderFactory(unitFactory);
  }

  /**
   * UnitFactory.create always builds a new instance, so each call passes a new object to b_2.d.
   */
  public static GetClientByIdUseCase provideInstance(UnitFactory unitFactory) {
    return b_2.d(unitFactory.create());
  }

  @Override
  public GetClientByIdUseCase get() {
    return provideInstance(unitFactory);
  }
}
