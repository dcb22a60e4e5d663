/*
 * Supplies GetChessCellWidthDpInLandscapeUseCase objects that LocaleSettingsModule builds from a
 * LocalParamsRepository. The factory holds the module and an uncalled repository provider; get()
 * resolves the provider and passes the repository to the static provide, which throws
 * NullPointerException when the module method returns null.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import app.settings.GetChessCellWidthDpInLandscapeUseCase;

/**
 * Provides: GetChessCellWidthDpInLandscapeUseCase
 * Depends on: LocalParamsRepository
 */
public final class GetChessCellWidthDpInLandscapeUseCaseFactory implements Provider<GetChessCellWidthDpInLandscapeUseCase> {
  private final LocaleSettingsModule component;
  /**
   * Called only inside get(), not at construction, so building the factory creates no repository.
   */
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  public GetChessCellWidthDpInLandscapeUseCaseFactory(LocaleSettingsModule component, Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static GetChessCellWidthDpInLandscapeUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new GetChessCellWidthDpInLandscapeUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static GetChessCellWidthDpInLandscapeUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideChessCellWidthDpInLandscapeUseCase(localParamsRepository));
  }

  /**
   * Makes a fresh module call each time; no instance is kept here.
   */
  @Override
  public GetChessCellWidthDpInLandscapeUseCase get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
