package di;

import D6.b_2;
import R6.a_2;
import booking.facade.GetFullBookingListUseCase;
import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetFullBookingListUseCase
 * Depends on: RensaLiaRepository, GetRentObjectsCacheUseCase
 */
public final class GetFullBookingListUseCaseFactory implements a_2<GetFullBookingListUseCase> {
  private final AppComponent component;
  private final a_2<RensaLiaRepository> rensaLiaRepositoryProvider;
  private final a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Both providers are stored uncalled; neither dependency is resolved while the factory is built.
   */
  public GetFullBookingListUseCaseFactory(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetFullBookingListUseCaseFactory create(AppComponent component,
      a_2<RensaLiaRepository> rensaLiaRepositoryProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetFullBookingListUseCaseFactory(component, rensaLiaRepositoryProvider, getRentObjectsCacheUseCaseProvider);
  }

  public static GetFullBookingListUseCase provide(AppComponent component,
      RensaLiaRepository rensaLiaRepository, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    // Argument order follows provideGetFullBookingListUseCase: repository, then cache use case.
    return b_2.d(component.provideGetFullBookingListUseCase(rensaLiaRepository, getRentObjectsCacheUseCase));
  }

  @Override
  public GetFullBookingListUseCase get() {
    // Both providers are asked on every call, repository first since Java evaluates arguments left
    // to right; nothing is cached.
    return provide(component, rensaLiaRepositoryProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
