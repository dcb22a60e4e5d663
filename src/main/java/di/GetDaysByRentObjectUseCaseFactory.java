/*
 * Supplies GetDaysByRentObjectUseCase objects built by
 * DocumentModule.provideGetDaysByRentObjectUseCase from a RensaLiaRepository. Construction and
 * create only keep the module and the provider; get() resolves the provider and hands the
 * repository to the static provide, which throws NullPointerException if the module yields null.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetDaysByRentObjectUseCase;
import app.booking.RensaLiaRepository;

/**
 * Provides: GetDaysByRentObjectUseCase
 * Depends on: RensaLiaRepository
 */
public final class GetDaysByRentObjectUseCaseFactory implements Provider<GetDaysByRentObjectUseCase> {
  private final DocumentModule component;
  private final Provider<RensaLiaRepository> rensaLiaRepositoryProvider;

  /**
   * Leaves the provider uncalled, so no repository is made while wiring the factory.
   */
  public GetDaysByRentObjectUseCaseFactory(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    this.component = component;
    this.rensaLiaRepositoryProvider = rensaLiaRepositoryProvider;
  }

  public static GetDaysByRentObjectUseCaseFactory create(DocumentModule component,
      Provider<RensaLiaRepository> rensaLiaRepositoryProvider) {
    return new GetDaysByRentObjectUseCaseFactory(component, rensaLiaRepositoryProvider);
  }

  public static GetDaysByRentObjectUseCase provide(DocumentModule component,
      RensaLiaRepository rensaLiaRepository) {
    // Static route for callers that already hold a RensaLiaRepository; the result passes
    // through b_2.d.
    return Preconditions.checkNotNullFromProvides(component.provideGetDaysByRentObjectUseCase(rensaLiaRepository));
  }

  /**
   * Asks the provider on each call and caches no result.
   */
  @Override
  public GetDaysByRentObjectUseCase get() {
    return provide(component, rensaLiaRepositoryProvider.get());
  }
}
