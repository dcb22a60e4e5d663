/*
 * Supplies SetBanChangeOthersBookingsUseCase objects that LocaleSettingsModule builds from a
 * CompanySettingsRemoteDataSource. get() resolves the data source from the stored provider and
 * hands it to the static provide, where Preconditions.checkNotNullFromProvides turns a null module
 * result into a NullPointerException.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.settings.SetBanChangeOthersBookingsUseCase;
import datasource.CompanySettingsRemoteDataSource;

/**
 * Provides: SetBanChangeOthersBookingsUseCase
 * Depends on: CompanySettingsRemoteDataSource
 */
public final class SetBanChangeOthersBookingsUseCaseFactory implements Provider<SetBanChangeOthersBookingsUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider;

  /**
   * Stores the provider uncalled; CompanySettingsRemoteDataSource is first requested in get().
   */
  public SetBanChangeOthersBookingsUseCaseFactory(LocaleSettingsModule component,
      Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanChangeOthersBookingsUseCaseFactory create(LocaleSettingsModule component,
      Provider<CompanySettingsRemoteDataSource> remoteDataSourceProvider) {
    return new SetBanChangeOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  /**
   * Static path for callers that already hold a data source; the null check lives here, so get()
   * inherits it.
   */
  public static SetBanChangeOthersBookingsUseCase provide(LocaleSettingsModule component,
      CompanySettingsRemoteDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(component.provideSetBanChangeOthersBookingsUseCase(remoteDataSource));
  }

  /**
   * No instance is cached, so each call reaches the provider and the module again.
   */
  @Override
  public SetBanChangeOthersBookingsUseCase get() {
    return provide(component, remoteDataSourceProvider.get());
  }
}
