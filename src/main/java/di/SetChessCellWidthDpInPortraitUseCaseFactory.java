package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import settings.SetChessCellWidthDpInPortraitUseCase;

/**
 * Provides: SetChessCellWidthDpInPortraitUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetChessCellWidthDpInPortraitUseCaseFactory implements a_2<SetChessCellWidthDpInPortraitUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only references are stored; the repository is first requested in get().
   */
  public SetChessCellWidthDpInPortraitUseCaseFactory(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetChessCellWidthDpInPortraitUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetChessCellWidthDpInPortraitUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static SetChessCellWidthDpInPortraitUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // Static so the use case can be built from a LocalParamsRepository already at hand.
    return b_2.d(component.provideSetChessCellWidthDpInPortraitUseCase(localParamsRepository));
  }

  @Override
  public SetChessCellWidthDpInPortraitUseCase get() {
    // Each call goes back to the provider; this factory holds no built instance.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
