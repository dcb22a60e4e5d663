/*
 * Supplies GetFullBookingListUseCase objects that DocumentModule builds from a RensaLiaRepository
 * together with a GetRentObjectsCacheUseCase. Both arrive as providers that stay uncalled at
 * construction; get() resolves them and delegates to the static provide, where a null module
 * result becomes a NullPointerException.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetFullBookingListUseCase;
import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetFullBookingListUseCase
 * Depends on: RensaLiaRepository, GetRentObjectsCacheUseCase
 */
public final class GetFullBookingListUseCaseFactory implements Provider<GetFullBookingListUseCase> {
  private final DocumentModule component;
  private final Provider<RensaLiaRepository> rensaLiaRepositoryProvider;
  private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Stores the module and both providers as given; nothing is resolved or checked here.
   */
  public GetFullBookingListUseCaseFactory(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetFullBookingListUseCaseFactory create(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetFullBookingListUseCaseFactory(component, rensaLiaRepositoryProvider, getRentObjectsCacheUseCaseProvider);
  }

  /**
   * Usable directly when both dependencies are already built, skipping the providers.
   */
  public static GetFullBookingListUseCase provide(DocumentModule component,
      RensaLiaRepository rensaLiaRepository, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return Preconditions.checkNotNullFromProvides(component.provideGetFullBookingListUseCase(rensaLiaRepository, getRentObjectsCacheUseCase));
  }

  /**
   * Resolves the repository before the cache use case, by Java's left-to-right argument
   * evaluation, and keeps nothing between calls.
   */
  @Override
  public GetFullBookingListUseCase get() {
    return provide(component, rensaLiaRepositoryProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
