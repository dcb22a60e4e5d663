package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import settings.GetChessCellWidthDpInLandscapeUseCase;

/**
 * Provides: GetChessCellWidthDpInLandscapeUseCase
 * Depends on: LocalParamsRepository
 */
public final class GetChessCellWidthDpInLandscapeUseCaseFactory implements a_2<GetChessCellWidthDpInLandscapeUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Stores the provider without calling it; the repository is first requested in get().
   */
  public GetChessCellWidthDpInLandscapeUseCaseFactory(HostComponent component, a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static GetChessCellWidthDpInLandscapeUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new GetChessCellWidthDpInLandscapeUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static GetChessCellWidthDpInLandscapeUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // Static, so the use case can be built from an existing repository without a factory instance.
    return b_2.d(component.provideChessCellWidthDpInLandscapeUseCase(localParamsRepository));
  }

  @Override
  public GetChessCellWidthDpInLandscapeUseCase get() {
    // The provider is queried on every call; this factory keeps no result.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
