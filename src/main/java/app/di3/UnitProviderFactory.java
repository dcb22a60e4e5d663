/*
 * Adapts UnitFactory to the Provider interface: get() delegates to provideInstance, which calls
 * UnitFactory.create and checks that the result is not null.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import clients.GetClientByIdUseCase;

public final class UnitProviderFactory implements Provider<GetClientByIdUseCase> {
  private final UnitFactory unitFactory;

  public UnitProviderFactory(UnitFactory unitFactory) {
    this.unitFactory = unitFactory;
  }

  public static UnitProviderFactory create(UnitFactory unitFactory) {
    return new UnitProviderFactory(unitFactory);
  }

  /**
   * UnitFactory.create always builds a new instance, so each call passes a new object to checkNotNullFromProvides.
   */
  public static GetClientByIdUseCase provideInstance(UnitFactory unitFactory) {
    return Preconditions.checkNotNullFromProvides(unitFactory.create());
  }

  /**
   * Because UnitFactory.create builds a new object each time, two get() calls return two distinct
   * instances.
   */
  @Override
  public GetClientByIdUseCase get() {
    return provideInstance(unitFactory);
  }
}
