package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetBookingByIdUseCase;
import booking.facade.GetBookingStateUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetBookingStateUseCase
 * Depends on: GetBookingByIdUseCase, GetRentObjectsCacheUseCase
 */
public final class GetBookingStateUseCaseFactory implements a_2<GetBookingStateUseCase> {
  private final AppComponent component;
  private final a_2<GetBookingByIdUseCase> getBookingByIdUseCaseProvider;
  private final a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Takes a provider of GetBookingByIdUseCase, not a repository, so this use case depends on
   * another provided use case.
   */
  public GetBookingStateUseCaseFactory(AppComponent component,
      a_2<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.getBookingByIdUseCaseProvider = getBookingByIdUseCaseProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetBookingStateUseCaseFactory create(AppComponent component,
      a_2<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetBookingStateUseCaseFactory(component, getBookingByIdUseCaseProvider, getRentObjectsCacheUseCaseProvider);
  }

  public static GetBookingStateUseCase provide(AppComponent component,
      GetBookingByIdUseCase getBookingByIdUseCase, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    // The by-id use case must come first, matching provideGetBookingStateUseCase.
    return b_2.d(component.provideGetBookingStateUseCase(getBookingByIdUseCase, getRentObjectsCacheUseCase));
  }

  @Override
  public GetBookingStateUseCase get() {
    // Each call asks both providers afresh, the by-id provider first; nothing is cached here.
    return provide(component, getBookingByIdUseCaseProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
