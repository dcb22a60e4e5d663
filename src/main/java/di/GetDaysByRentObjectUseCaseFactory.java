package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetDaysByRentObjectUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetDaysByRentObjectUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetDaysByRentObjectUseCaseFactory implements a_2<GetDaysByRentObjectUseCase> {
  private final AppComponent component;
  private final a_2<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Holds the provider as given without calling it.
   */
  public GetDaysByRentObjectUseCaseFactory(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetDaysByRentObjectUseCaseFactory create(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetDaysByRentObjectUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  public static GetDaysByRentObjectUseCase provide(AppComponent component,
      RensaLiaRepository rensaLiaRepository) {
    // Static route for callers that already hold a RensaLiaRepository; the result passes
    // through b_2.d.
    return b_2.d(component.provideGetDaysByRentObjectUseCase(rensaLiaRepository));
  }

  @Override
  public GetDaysByRentObjectUseCase get() {
    // A new provider lookup happens on every call; the factory caches nothing.
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
