/*
 * Sets the getTariffsInfoUseCase field of a TariffInfoViewModel from a Provider. Each
 * injectMembers call asks the provider for a value and passes it to the static injector. The
 * static injector writes the field directly, so that field must be visible from this package.
 */
package biz.fenrerel.app.ui.screen.subscribes;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.tariffs.FetchTariffsUseCase;

/**
 * A {@link dagger.MembersInjector} implementation for {@link TariffInfoViewModel}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffInfoViewModel_MembersInjector implements MembersInjector<TariffInfoViewModel> {
  private final Provider getTariffsInfoUseCaseProvider;

  public TariffInfoViewModel_MembersInjector(Provider getTariffsInfoUseCaseProvider) {
    this.getTariffsInfoUseCaseProvider = getTariffsInfoUseCaseProvider;
  }

  public static MembersInjector<TariffInfoViewModel> create(
      Provider getTariffsInfoUseCaseProvider) {
    return new TariffInfoViewModel_MembersInjector(getTariffsInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(TariffInfoViewModel instance) {
    // The provider is raw, so its result is cast here; a provider that yields anything other than
    // a FetchTariffsUseCase throws ClassCastException at this point.
    injectGetTariffsInfoUseCase(instance, (FetchTariffsUseCase) getTariffsInfoUseCaseProvider.get());
  }

  public static void injectGetTariffsInfoUseCase(TariffInfoViewModel instance,
      FetchTariffsUseCase getTariffsInfoUseCase) {
    instance.getTariffsInfoUseCase = getTariffsInfoUseCase;
  }
}
