/*
 * Supplies SetReceiptLanguageUseCase objects that LocaleSettingsModule builds from a
 * LocalParamsRepository. get() resolves the repository from the stored provider and passes it to
 * the static provide, where a null module result becomes a NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import app.settings.SetReceiptLanguageUseCase;

/**
 * Provides: SetReceiptLanguageUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetReceiptLanguageUseCaseFactory implements Provider<SetReceiptLanguageUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only stores its arguments; the repository is first requested in get().
   */
  public SetReceiptLanguageUseCaseFactory(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetReceiptLanguageUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetReceiptLanguageUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static SetReceiptLanguageUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideSetReceiptLanguageUseCase(localParamsRepository));
  }

  /**
   * No result is held between calls, so each one reaches the provider and the module again.
   */
  @Override
  public SetReceiptLanguageUseCase get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
