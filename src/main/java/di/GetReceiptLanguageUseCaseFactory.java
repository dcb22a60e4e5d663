package di;

import D6.b_2;
import R6.a_2;
import locale.LocaleSystemRepository;
import params.LocalParamsRepository;
import settings.GetReceiptLanguageUseCase;

/**
 * Provides: GetReceiptLanguageUseCase
 * Depends on: LocalParamsRepository, LocaleSystemRepository
 */
public final class GetReceiptLanguageUseCaseFactory implements a_2<GetReceiptLanguageUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;
  private final a_2<LocaleSystemRepository> localesystemrepositoryProvider;

  /**
   * Stores both providers uncalled; neither repository is requested until get().
   */
  public GetReceiptLanguageUseCaseFactory(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider,
      a_2<LocaleSystemRepository> localesystemrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
    this.localesystemrepositoryProvider = localesystemrepositoryProvider;
  }

  public static GetReceiptLanguageUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider,
      a_2<LocaleSystemRepository> localesystemrepositoryProvider) {
    return new GetReceiptLanguageUseCaseFactory(component, localparamsrepositoryProvider, localesystemrepositoryProvider);
  }

  public static GetReceiptLanguageUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository,
      LocaleSystemRepository localeSystemRepository) {
    // Argument order must match provideReceiptLanguageUseCase: params repository first, locale
    // repository second.
    return b_2.d(component.provideReceiptLanguageUseCase(localParamsRepository, localeSystemRepository));
  }

  @Override
  public GetReceiptLanguageUseCase get() {
    // Both providers are called on each call, the params provider first, since Java evaluates
    // arguments left to right.
    return provide(component, localparamsrepositoryProvider.get(), localesystemrepositoryProvider.get());
  }
}
