/*
 * Supplies GetBookingByIdUseCase objects by passing a RensaLiaRepository to
 * DocumentModule.provideGetBookingByIdUseCase. get() pulls the repository from its provider and
 * delegates to the static provide, which turns a null module result into a NullPointerException
 * via Preconditions.checkNotNullFromProvides.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetBookingByIdUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetBookingByIdUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetBookingByIdUseCaseFactory implements Provider<GetBookingByIdUseCase> {
  private final DocumentModule component;
  private final Provider<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Keeps the provider uncalled, so building this factory never requests a
   * RensaLiaRepository.
   */
  public GetBookingByIdUseCaseFactory(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetBookingByIdUseCaseFactory create(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetBookingByIdUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold a repository; the null check lives here, so get()
   * relies on it.
   */
  public static GetBookingByIdUseCase provide(DocumentModule component,
      RensaLiaRepository rensaLiaRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideGetBookingByIdUseCase(rensaLiaRepository));
  }

  /**
   * Each call requests a repository and calls the module again; nothing is kept between calls.
   */
  @Override
  public GetBookingByIdUseCase get() {
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
