package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.SetBanChangeOthersBookingsUseCase;
import sync.RemoteDataSource;

/**
 * Provides: SetBanChangeOthersBookingsUseCase
 * Depends on: RemoteDataSource
 */
public final class SetBanChangeOthersBookingsUseCaseFactory implements Provider<SetBanChangeOthersBookingsUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Stores the provider uncalled; RemoteDataSource is first requested in get().
   */
  public SetBanChangeOthersBookingsUseCaseFactory(LocaleSettingsModule component,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanChangeOthersBookingsUseCaseFactory create(LocaleSettingsModule component,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new SetBanChangeOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  public static SetBanChangeOthersBookingsUseCase provide(LocaleSettingsModule component,
      RemoteDataSource remoteDataSource) {
    // Static so the use case can be built without a factory instance; the result passes through
    // b_2.d.
    return Preconditions.checkNotNullFromProvides(component.provideSetBanChangeOthersBookingsUseCase(remoteDataSource));
  }

  @Override
  public SetBanChangeOthersBookingsUseCase get() {
    // Queries the provider on each call.
    return provide(component, remoteDataSourceProvider.get());
  }
}
