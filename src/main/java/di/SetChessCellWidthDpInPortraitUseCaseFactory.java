/*
 * Supplies SetChessCellWidthDpInPortraitUseCase objects built by
 * LocaleSettingsModule.provideSetChessCellWidthDpInPortraitUseCase from a LocalParamsRepository.
 * get() resolves the repository provider and delegates to the static provide, which throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import app.settings.SetChessCellWidthDpInPortraitUseCase;

/**
 * Provides: SetChessCellWidthDpInPortraitUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetChessCellWidthDpInPortraitUseCaseFactory implements Provider<SetChessCellWidthDpInPortraitUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Keeps the provider uncalled, so wiring this factory creates no repository.
   */
  public SetChessCellWidthDpInPortraitUseCaseFactory(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetChessCellWidthDpInPortraitUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetChessCellWidthDpInPortraitUseCaseFactory(component, localparamsrepositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository and need no factory instance.
   */
  public static SetChessCellWidthDpInPortraitUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideSetChessCellWidthDpInPortraitUseCase(localParamsRepository));
  }

  /**
   * Each call requests a repository and calls the module afresh; nothing is cached.
   */
  @Override
  public SetChessCellWidthDpInPortraitUseCase get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
