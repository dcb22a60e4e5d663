/*
 * Supplies GetBookingDaysUseCase objects that DocumentModule builds from a RensaLiaRepository and
 * a GetRentObjectsCacheUseCase. Both dependencies arrive as providers and stay uncalled until
 * get(), which resolves them and delegates to the static provide; provide rejects a null module
 * result with a NullPointerException.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetBookingDaysUseCase;
import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetBookingDaysUseCase
 * Depends on: RensaLiaRepository, GetRentObjectsCacheUseCase
 */
public final class GetBookingDaysUseCaseFactory implements Provider<GetBookingDaysUseCase> {
  private final DocumentModule component;
  private final Provider<RensaLiaRepository> rensaLiaRepositoryProvider;
  private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  public GetBookingDaysUseCaseFactory(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetBookingDaysUseCaseFactory create(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetBookingDaysUseCaseFactory(component, rensaLiaRepositoryProvider, getRentObjectsCacheUseCaseProvider);
  }

  /**
   * Takes both dependencies ready-made, so a caller can skip the providers and the factory
   * instance.
   */
  public static GetBookingDaysUseCase provide(DocumentModule component,
      RensaLiaRepository rensaLiaRepository, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return Preconditions.checkNotNullFromProvides(component.provideGetBookingDaysUseCase(rensaLiaRepository, getRentObjectsCacheUseCase));
  }

  /**
   * Resolves the RensaLiaRepository provider before the GetRentObjectsCacheUseCase one, since Java
   * evaluates arguments left to right; nothing is cached between calls.
   */
  @Override
  public GetBookingDaysUseCase get() {
    return provide(component, rensaLiaRepositoryProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
