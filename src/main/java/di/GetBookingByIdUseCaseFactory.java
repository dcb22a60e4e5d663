package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetBookingByIdUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetBookingByIdUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetBookingByIdUseCaseFactory implements a_2<GetBookingByIdUseCase> {
  private final AppComponent component;
  private final a_2<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Keeps the provider uncalled, so building this factory never requests a
   * RensaLiaRepository.
   */
  public GetBookingByIdUseCaseFactory(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetBookingByIdUseCaseFactory create(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetBookingByIdUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  public static GetBookingByIdUseCase provide(AppComponent component,
      RensaLiaRepository rensaLiaRepository) {
    // The component's result goes through b_2.d before reaching the caller.
    return b_2.d(component.provideGetBookingByIdUseCase(rensaLiaRepository));
  }

  @Override
  public GetBookingByIdUseCase get() {
    // Calls the provider on every invocation; nothing is cached here.
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
