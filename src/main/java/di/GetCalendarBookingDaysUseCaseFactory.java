package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetCalendarBookingDaysUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetCalendarBookingDaysUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetCalendarBookingDaysUseCaseFactory implements a_2<GetCalendarBookingDaysUseCase> {
  private final AppComponent component;
  private final a_2<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Keeps the provider uncalled, so no RensaLiaRepository is requested here.
   */
  public GetCalendarBookingDaysUseCaseFactory(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetCalendarBookingDaysUseCaseFactory create(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetCalendarBookingDaysUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  public static GetCalendarBookingDaysUseCase provide(AppComponent component,
      RensaLiaRepository rensaLiaRepository) {
    // Static path that skips the factory instance; the result still passes through b_2.d.
    return b_2.d(component.provideGetCalendarBookingDaysUseCase(rensaLiaRepository));
  }

  @Override
  public GetCalendarBookingDaysUseCase get() {
    // The provider is consulted on every call and nothing is cached.
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
