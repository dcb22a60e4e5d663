package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import settings.SetChessCellWidthDpInLandscapeUseCase;

/**
 * Provides: SetChessCellWidthDpInLandscapeUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetChessCellWidthDpInLandscapeUseCaseFactory implements a_2<SetChessCellWidthDpInLandscapeUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Stores the provider without calling it; resolution waits for get().
   */
  public SetChessCellWidthDpInLandscapeUseCaseFactory(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetChessCellWidthDpInLandscapeUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetChessCellWidthDpInLandscapeUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static SetChessCellWidthDpInLandscapeUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // Static so a caller holding a LocalParamsRepository can build the use case directly.
    return b_2.d(component.provideSetChessCellWidthDpInLandscapeUseCase(localParamsRepository));
  }

  @Override
  public SetChessCellWidthDpInLandscapeUseCase get() {
    // Every call requests the repository from the provider again; the factory keeps no instance.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
