package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings.SetBanOpenOthersBookingsUseCase;
import sync.RemoteDataSource;

/**
 * Provides: SetBanOpenOthersBookingsUseCase
 * Depends on: RemoteDataSource
 */
public final class SetBanOpenOthersBookingsUseCaseFactory implements Provider<SetBanOpenOthersBookingsUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Only keeps references; nothing is resolved during construction.
   */
  public SetBanOpenOthersBookingsUseCaseFactory(LocaleSettingsModule component,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanOpenOthersBookingsUseCaseFactory create(LocaleSettingsModule component,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new SetBanOpenOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  public static SetBanOpenOthersBookingsUseCase provide(LocaleSettingsModule component,
      RemoteDataSource remoteDataSource) {
    // Usable without a factory instance when a RemoteDataSource is already at hand.
    return Preconditions.checkNotNullFromProvides(component.provideSetBanOpenOthersBookingsUseCase(remoteDataSource));
  }

  @Override
  public SetBanOpenOthersBookingsUseCase get() {
    // Fetches from the provider on each call; no result is retained.
    return provide(component, remoteDataSourceProvider.get());
  }
}
