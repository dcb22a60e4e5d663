/*
 * Fills the loader, adder and updater fields of a RensaLiaViewModel, for Dagger's MembersInjector
 * contract. One provider per field is stored at construction. injectMembers asks each provider for
 * a value and hands it to a static inject method that performs the assignment. Those methods can
 * also be called on their own.
 */
package biz.fenrerel.app.ui.screen.booking_source;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.rensalia.data.RensaLiaAdder;
import app.rensalia.data.RensaLiaListLoader;
import app.rensalia.data.RensaLiaUpdater;

/**
 * Sets three data-layer fields of RensaLiaViewModel directly. They must stay non-private and
 * in this package for these assignments to compile.
 */
public final class RensaLiaViewModel_MembersInjector implements MembersInjector<RensaLiaViewModel> {
  /**
   * Only the providers are held, so every injectMembers call runs get again rather than reusing an
   * earlier result.
   */
  private final Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider;

  private final Provider<RensaLiaAdder> newRensaLiaProvider;

  private final Provider<RensaLiaUpdater> updRensaLiaProvider;

  public RensaLiaViewModel_MembersInjector(
      Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider,
      Provider<RensaLiaAdder> newRensaLiaProvider,
      Provider<RensaLiaUpdater> updRensaLiaProvider) {
    this.getRensaLiaListUseCaseProvider = getRensaLiaListUseCaseProvider;
    this.newRensaLiaProvider = newRensaLiaProvider;
    this.updRensaLiaProvider = updRensaLiaProvider;
  }

  public static MembersInjector<RensaLiaViewModel> create(
      Provider<RensaLiaListLoader> getRensaLiaListUseCaseProvider,
      Provider<RensaLiaAdder> newRensaLiaProvider,
      Provider<RensaLiaUpdater> updRensaLiaProvider) {
    return new RensaLiaViewModel_MembersInjector(getRensaLiaListUseCaseProvider, newRensaLiaProvider, updRensaLiaProvider);
  }

  @Override
  public void injectMembers(RensaLiaViewModel instance) {
    // Assignment order is loader, adder, updater. An exception from a later get leaves the earlier
    // fields already set.
    injectGetRensaLiaListUseCase(instance, getRensaLiaListUseCaseProvider.get());
    injectNewRensaLia(instance, newRensaLiaProvider.get());
    injectUpdRensaLia(instance, updRensaLiaProvider.get());
  }

  public static void injectGetRensaLiaListUseCase(RensaLiaViewModel instance,
      RensaLiaListLoader getRensaLiaListUseCase) {
    instance.getRensaLiaListUseCase = getRensaLiaListUseCase;
  }

  /**
   * Like the other inject methods, this stores the argument as given, null included.
   */
  public static void injectNewRensaLia(RensaLiaViewModel instance,
      RensaLiaAdder newRensaLia) {
    instance.newRensaLia = newRensaLia;
  }

  public static void injectUpdRensaLia(RensaLiaViewModel instance,
      RensaLiaUpdater updRensaLia) {
    instance.updRensaLia = updRensaLia;
  }
}
