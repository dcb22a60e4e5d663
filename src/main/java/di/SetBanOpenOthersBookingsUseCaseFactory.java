/*
 * Supplies SetBanOpenOthersBookingsUseCase objects from
 * LocaleSettingsModule.provideSetBanOpenOthersBookingsUseCase, fed with a
 * CompanySettingsRemoteDataSource. Construction and create only keep the module and the provider;
 * get() resolves the provider and delegates to the static provide, which throws
 * NullPointerException when the module returns null.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.settings.SetBanOpenOthersBookingsUseCase;
import datasource.CompanySettingsRemoteDataSource;

/**
 * Provides: SetBanOpenOthersBookingsUseCase
 * Depends on: CompanySettingsRemoteDataSource
 */
public final class SetBanOpenOthersBookingsUseCaseFactory implements Provider<SetBanOpenOthersBookingsUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider;

  /**
   * Does not call the provider, so wiring this factory creates no data source.
   */
  public SetBanOpenOthersBookingsUseCaseFactory(LocaleSettingsModule component,
      Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanOpenOthersBookingsUseCaseFactory create(LocaleSettingsModule component,
      Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider) {
    return new SetBanOpenOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  public static SetBanOpenOthersBookingsUseCase provide(LocaleSettingsModule component,
      CompanySettingsRemoteDataSource remoteDataSource) {
    // Usable without a factory instance when a CompanySettingsRemoteDataSource is already at hand.
    return Preconditions.checkNotNullFromProvides(component.provideSetBanOpenOthersBookingsUseCase(remoteDataSource));
  }

  /**
   * Requests a data source on each call and caches nothing.
   */
  @Override
  public SetBanOpenOthersBookingsUseCase get() {
    return provide(component, remoteDataSourceProvider.get());
  }
}
