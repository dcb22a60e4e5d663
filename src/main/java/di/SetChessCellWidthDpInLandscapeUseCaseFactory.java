/*
 * Supplies SetChessCellWidthDpInLandscapeUseCase objects that LocaleSettingsModule builds from a
 * LocalParamsRepository. get() resolves the repository provider and passes the result to the
 * static provide, whose Preconditions.checkNotNullFromProvides call throws NullPointerException on
 * a null module result.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import app.settings.SetChessCellWidthDpInLandscapeUseCase;

/**
 * Provides: SetChessCellWidthDpInLandscapeUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetChessCellWidthDpInLandscapeUseCaseFactory implements Provider<SetChessCellWidthDpInLandscapeUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only stores the module and provider; the repository is not requested until get().
   */
  public SetChessCellWidthDpInLandscapeUseCaseFactory(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetChessCellWidthDpInLandscapeUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetChessCellWidthDpInLandscapeUseCaseFactory(component, localparamsrepositoryProvider);
  }

  /**
   * Callable without a factory instance when a repository is already at hand.
   */
  public static SetChessCellWidthDpInLandscapeUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideSetChessCellWidthDpInLandscapeUseCase(localParamsRepository));
  }

  /**
   * Nothing is kept, so each call asks the provider and the module again.
   */
  @Override
  public SetChessCellWidthDpInLandscapeUseCase get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
