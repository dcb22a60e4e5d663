package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import settings.GetChessCellWidthDpInPortraitUseCase;

/**
 * Provides: GetChessCellWidthDpInPortraitUseCase
 * Depends on: LocalParamsRepository
 */
public final class GetChessCellWidthDpInPortraitUseCaseFactory implements a_2<GetChessCellWidthDpInPortraitUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only stores references; the provider is not called until get().
   */
  public GetChessCellWidthDpInPortraitUseCaseFactory(HostComponent component, a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static GetChessCellWidthDpInPortraitUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new GetChessCellWidthDpInPortraitUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static GetChessCellWidthDpInPortraitUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // Static entry point for callers that already hold a LocalParamsRepository and need no factory
    // instance.
    return b_2.d(component.provideChessCellWidthDpInPortraitUseCase(localParamsRepository));
  }

  @Override
  public GetChessCellWidthDpInPortraitUseCase get() {
    // Each call fetches the repository from the provider; no instance is cached here.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
