/*
 * Supplies FetchTariffsUseCase objects from ProfileModule.provideProfileUseCase, fed a
 * TariffDataSource. GetTariffsUseCaseFactory takes the same TariffDataSource provider type, so
 * both can draw on one source provider.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.tariffs.FetchTariffsUseCase;
import tariffs.TariffDataSource;

public final class FetchTariffsUseCaseFactory implements Provider<FetchTariffsUseCase> {
  private final ProfileModule module;

  private final Provider<TariffDataSource> provider;

  public FetchTariffsUseCaseFactory(ProfileModule module, Provider<TariffDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FetchTariffsUseCaseFactory create(ProfileModule module, Provider<TariffDataSource> provider) {
    return new FetchTariffsUseCaseFactory(module, provider);
  }

  public static FetchTariffsUseCase provideInstance(ProfileModule module,
      TariffDataSource tariffDataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileUseCase(tariffDataSource));
  }

  /**
   * Nothing is cached: each call resolves the TariffDataSource and invokes provideProfileUseCase
   * anew.
   */
  @Override
  public FetchTariffsUseCase get() {
    return provideInstance(module, provider.get());
  }
}
