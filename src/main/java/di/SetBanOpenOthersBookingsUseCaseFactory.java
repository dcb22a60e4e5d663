package di;

import D6.b_2;
import R6.a_2;
import settings.SetBanOpenOthersBookingsUseCase;
import sync.RemoteDataSource;

/**
 * Provides: SetBanOpenOthersBookingsUseCase
 * Depends on: RemoteDataSource
 */
public final class SetBanOpenOthersBookingsUseCaseFactory implements a_2<SetBanOpenOthersBookingsUseCase> {
  private final HostComponent component;
  private final a_2<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Only keeps references; nothing is resolved during construction.
   */
  public SetBanOpenOthersBookingsUseCaseFactory(HostComponent component,
      a_2<RemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanOpenOthersBookingsUseCaseFactory create(HostComponent component,
      a_2<RemoteDataSource> remoteDataSourceProvider) {
    return new SetBanOpenOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  public static SetBanOpenOthersBookingsUseCase provide(HostComponent component,
      RemoteDataSource remoteDataSource) {
    // Usable without a factory instance when a RemoteDataSource is already at hand.
    return b_2.d(component.provideSetBanOpenOthersBookingsUseCase(remoteDataSource));
  }

  @Override
  public SetBanOpenOthersBookingsUseCase get() {
    // Fetches from the provider on each call; no result is retained.
    return provide(component, remoteDataSourceProvider.get());
  }
}
