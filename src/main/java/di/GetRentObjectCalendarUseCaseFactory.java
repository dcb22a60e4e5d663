package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetRentObjectCalendarUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetRentObjectCalendarUseCase
 * Depends on: GetRentObjectsCacheUseCase
 */
public final class GetRentObjectCalendarUseCaseFactory implements a_2<GetRentObjectCalendarUseCase> {
  private final AppComponent component;
  private final a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Depends on the cache use case rather than a repository; the provider is stored uncalled.
   */
  public GetRentObjectCalendarUseCaseFactory(AppComponent component,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetRentObjectCalendarUseCaseFactory create(AppComponent component,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetRentObjectCalendarUseCaseFactory(component, getRentObjectsCacheUseCaseProvider);
  }

  public static GetRentObjectCalendarUseCase provide(AppComponent component,
      GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    // Static so callers with a GetRentObjectsCacheUseCase can build the use case without a
    // factory.
    return b_2.d(component.provideGetRentObjectCalendarUseCase(getRentObjectsCacheUseCase));
  }

  @Override
  public GetRentObjectCalendarUseCase get() {
    // Asks the provider on every call; nothing is kept between calls.
    return provide(component, getRentObjectsCacheUseCaseProvider.get());
  }
}
