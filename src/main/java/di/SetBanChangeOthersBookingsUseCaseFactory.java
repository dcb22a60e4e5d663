package di;

import D6.b_2;
import R6.a_2;
import settings.SetBanChangeOthersBookingsUseCase;
import sync.RemoteDataSource;

/**
 * Provides: SetBanChangeOthersBookingsUseCase
 * Depends on: RemoteDataSource
 */
public final class SetBanChangeOthersBookingsUseCaseFactory implements a_2<SetBanChangeOthersBookingsUseCase> {
  private final HostComponent component;
  private final a_2<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Stores the provider uncalled; RemoteDataSource is first requested in get().
   */
  public SetBanChangeOthersBookingsUseCaseFactory(HostComponent component,
      a_2<RemoteDataSource> remoteDataSourceProvider) {
    this.component = component;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  public static SetBanChangeOthersBookingsUseCaseFactory create(HostComponent component,
      a_2<RemoteDataSource> remoteDataSourceProvider) {
    return new SetBanChangeOthersBookingsUseCaseFactory(component, remoteDataSourceProvider);
  }

  public static SetBanChangeOthersBookingsUseCase provide(HostComponent component,
      RemoteDataSource remoteDataSource) {
    // Static so the use case can be built without a factory instance; the result passes through
    // b_2.d.
    return b_2.d(component.provideSetBanChangeOthersBookingsUseCase(remoteDataSource));
  }

  @Override
  public SetBanChangeOthersBookingsUseCase get() {
    // Queries the provider on each call.
    return provide(component, remoteDataSourceProvider.get());
  }
}
