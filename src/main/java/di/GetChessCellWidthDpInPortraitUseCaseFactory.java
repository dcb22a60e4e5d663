/*
 * Supplies GetChessCellWidthDpInPortraitUseCase objects from
 * LocaleSettingsModule.provideChessCellWidthDpInPortraitUseCase, fed with a LocalParamsRepository.
 * get() resolves the repository provider and delegates to the static provide, whose Preconditions
 * check turns a null module result into a NullPointerException.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import app.settings.GetChessCellWidthDpInPortraitUseCase;

/**
 * Provides: GetChessCellWidthDpInPortraitUseCase
 * Depends on: LocalParamsRepository
 */
public final class GetChessCellWidthDpInPortraitUseCaseFactory implements Provider<GetChessCellWidthDpInPortraitUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only stores its arguments; the repository provider is not called until get().
   */
  public GetChessCellWidthDpInPortraitUseCaseFactory(LocaleSettingsModule component, Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static GetChessCellWidthDpInPortraitUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new GetChessCellWidthDpInPortraitUseCaseFactory(component, localparamsrepositoryProvider);
  }

  /**
   * Static route for callers that already have a repository and want no factory instance.
   */
  public static GetChessCellWidthDpInPortraitUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideChessCellWidthDpInPortraitUseCase(localParamsRepository));
  }

  /**
   * Nothing is cached, so each call reaches the provider and the module again.
   */
  @Override
  public GetChessCellWidthDpInPortraitUseCase get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
