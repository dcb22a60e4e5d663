package app.di3;

import D6.b_2;
import R6.a_2;
import app.tariffs.FetchTariffsUseCase;
import billing.TariffDataSource;

/**
 * Supplies FetchTariffsUseCase objects. Holds only the module and a provider, so creating this
 * factory never resolves a TariffDataSource.
 */
public final class FetchTariffsUseCaseFactory implements a_2<FetchTariffsUseCase> {
  private final ProfileModule module;

  private final a_2<TariffDataSource> provider;

  public FetchTariffsUseCaseFactory(ProfileModule module, a_2<TariffDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FetchTariffsUseCaseFactory create(ProfileModule module, a_2<TariffDataSource> provider) {
    return new FetchTariffsUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a data source the caller already holds, with no provider involved.
   */
  public static FetchTariffsUseCase provideInstance(ProfileModule module,
      TariffDataSource tariffDataSource) {
    return b_2.d(module.provideProfileUseCase(tariffDataSource));
  }

  /**
   * Asks the provider again on every call. Nothing is cached here.
   */
  @Override
  public FetchTariffsUseCase get() {
    return provideInstance(module, provider.get());
  }
}
