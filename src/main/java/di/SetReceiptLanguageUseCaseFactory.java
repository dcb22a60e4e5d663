package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import settings.SetReceiptLanguageUseCase;

/**
 * Provides: SetReceiptLanguageUseCase
 * Depends on: LocalParamsRepository
 */
public final class SetReceiptLanguageUseCaseFactory implements a_2<SetReceiptLanguageUseCase> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Stores the provider as given; nothing is resolved at construction.
   */
  public SetReceiptLanguageUseCaseFactory(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static SetReceiptLanguageUseCaseFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new SetReceiptLanguageUseCaseFactory(component, localparamsrepositoryProvider);
  }

  public static SetReceiptLanguageUseCase provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // The component's result is passed through b_2.d before it is returned.
    return b_2.d(component.provideSetReceiptLanguageUseCase(localParamsRepository));
  }

  @Override
  public SetReceiptLanguageUseCase get() {
    // A fresh provider lookup happens on each call.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
