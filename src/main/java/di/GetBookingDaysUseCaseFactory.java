package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetBookingDaysUseCase;
import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetBookingDaysUseCase
 * Depends on: RensaLiaRepository, GetRentObjectsCacheUseCase
 */
public final class GetBookingDaysUseCaseFactory implements a_2<GetBookingDaysUseCase> {
  private final AppComponent component;
  private final a_2<RensaLiaRepository> rensaLiaRepositoryProvider;
  private final a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Providers are kept uncalled, so constructing the factory resolves neither dependency.
   */
  public GetBookingDaysUseCaseFactory(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetBookingDaysUseCaseFactory create(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetBookingDaysUseCaseFactory(component, rensaLiaRepositoryProvider, getRentObjectsCacheUseCaseProvider);
  }

  public static GetBookingDaysUseCase provide(AppComponent component,
      RensaLiaRepository rensaLiaRepository, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    // The repository must come before the cache use case, matching provideGetBookingDaysUseCase.
    return b_2.d(component.provideGetBookingDaysUseCase(rensaLiaRepository, getRentObjectsCacheUseCase));
  }

  @Override
  public GetBookingDaysUseCase get() {
    // Each call asks both providers again, repository first because Java evaluates arguments left
    // to right; no result is kept.
    return provide(component, rensaLiaRepositoryProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
