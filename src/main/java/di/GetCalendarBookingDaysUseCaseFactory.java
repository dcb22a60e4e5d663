/*
 * Supplies GetCalendarBookingDaysUseCase objects built by
 * DocumentModule.provideGetCalendarBookingDaysUseCase from a RensaLiaRepository. get() resolves
 * the repository provider and delegates to the static provide, where
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetCalendarBookingDaysUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetCalendarBookingDaysUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetCalendarBookingDaysUseCaseFactory implements Provider<GetCalendarBookingDaysUseCase> {
  private final DocumentModule component;
  private final Provider<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Keeps the provider uncalled, so no RensaLiaRepository is requested here.
   */
  public GetCalendarBookingDaysUseCaseFactory(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetCalendarBookingDaysUseCaseFactory create(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetCalendarBookingDaysUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  /**
   * Also callable directly with a repository already in hand, bypassing the provider and the
   * factory instance.
   */
  public static GetCalendarBookingDaysUseCase provide(DocumentModule component,
      RensaLiaRepository rensaLiaRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideGetCalendarBookingDaysUseCase(rensaLiaRepository));
  }

  /**
   * Keeps nothing between calls; each one asks the provider and the module afresh.
   */
  @Override
  public GetCalendarBookingDaysUseCase get() {
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
