/*
 * Supplies GetReceiptLanguageUseCase objects that LocaleSettingsModule builds from a
 * LocalParamsRepository and a LocaleSystemRepository. The constructor and create store the two
 * providers uncalled; get() resolves both and passes them to the static provide, where
 * Preconditions.checkNotNullFromProvides throws NullPointerException on a null module result.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import locale.LocaleSystemRepository;
import params.LocalParamsRepository;
import app.settings.GetReceiptLanguageUseCase;

/**
 * Provides: GetReceiptLanguageUseCase
 * Depends on: LocalParamsRepository, LocaleSystemRepository
 */
public final class GetReceiptLanguageUseCaseFactory implements Provider<GetReceiptLanguageUseCase> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;
  private final Provider<LocaleSystemRepository> localesystemrepositoryProvider;

  public GetReceiptLanguageUseCaseFactory(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider,
      Provider<LocaleSystemRepository> localesystemrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
    this.localesystemrepositoryProvider = localesystemrepositoryProvider;
  }

  public static GetReceiptLanguageUseCaseFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider,
      Provider<LocaleSystemRepository> localesystemrepositoryProvider) {
    return new GetReceiptLanguageUseCaseFactory(component, localparamsrepositoryProvider, localesystemrepositoryProvider);
  }

  /**
   * Takes both repositories ready-made and forwards them in the same order to the module method.
   */
  public static GetReceiptLanguageUseCase provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository,
      LocaleSystemRepository localeSystemRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideReceiptLanguageUseCase(localParamsRepository, localeSystemRepository));
  }

  /**
   * Resolves the LocalParamsRepository provider before the LocaleSystemRepository one, by Java's
   * left-to-right argument order, on every call; nothing is cached.
   */
  @Override
  public GetReceiptLanguageUseCase get() {
    return provide(component, localparamsrepositoryProvider.get(), localesystemrepositoryProvider.get());
  }
}
