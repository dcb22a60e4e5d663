/*
 * Produces SetTariffsUseCase objects. On each request it takes a TariffDataSource from its
 * provider and passes it to BookingModule.provideDeviceSyncUseCase, throwing if the result is
 * null.
 */
package app.di3;

import app.usecase.SetTariffsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tariffs.TariffDataSource;

public final class SetTariffsUseCaseFactory implements Provider<SetTariffsUseCase> {
  private final BookingModule module;

  /**
   * Source of the TariffDataSource, queried on each get call.
   */
  private final Provider<TariffDataSource> repositoryProvider;

  public SetTariffsUseCaseFactory(BookingModule module, Provider<TariffDataSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SetTariffsUseCaseFactory create(BookingModule module, Provider<TariffDataSource> repositoryProvider) {
    return new SetTariffsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null module result is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static SetTariffsUseCase provideInstance(BookingModule module, TariffDataSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceSyncUseCase(repository));
  }

  /**
   * Both the lookup and the module call happen again on every request.
   */
  @Override
  public SetTariffsUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
