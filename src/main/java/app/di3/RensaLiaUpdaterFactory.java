/*
 * Supplies RensaLiaUpdater objects by passing a RensaLia-typed RensaLiaRepository, taken from its
 * provider on each request, to BookingModule.provideRensaLiaSyncUseCase. A null module result ends
 * in an exception.
 */
package app.di3;

import app.booking.RensaLiaRepository;
import app.rensalia.data.RensaLiaUpdater;
import biz.fenrerel.domain.entity.booking_source.RensaLia;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RensaLiaUpdaterFactory implements Provider<RensaLiaUpdater> {
  private final BookingModule module;

  /**
   * The repository is parameterised with RensaLia here, unlike the RentObject-typed one used by
   * the rent-object factories.
   */
  private final Provider<RensaLiaRepository<RensaLia>> repositoryProvider;

  public RensaLiaUpdaterFactory(BookingModule module, Provider<RensaLiaRepository<RensaLia>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static RensaLiaUpdaterFactory create(BookingModule module, Provider<RensaLiaRepository<RensaLia>> repositoryProvider) {
    return new RensaLiaUpdaterFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static RensaLiaUpdater provideInstance(BookingModule module, RensaLiaRepository<RensaLia> repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaSyncUseCase(repository));
  }

  /**
   * Each call fetches the repository and calls the module again; nothing is cached.
   */
  @Override
  public RensaLiaUpdater get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
