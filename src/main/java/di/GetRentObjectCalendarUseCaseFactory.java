/*
 * Supplies GetRentObjectCalendarUseCase objects that DocumentModule builds from a
 * GetRentObjectsCacheUseCase rather than a repository. get() resolves the cache use case from its
 * provider and delegates to the static provide, which throws NullPointerException if the module
 * returns null.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetRentObjectCalendarUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetRentObjectCalendarUseCase
 * Depends on: GetRentObjectsCacheUseCase
 */
public final class GetRentObjectCalendarUseCaseFactory implements Provider<GetRentObjectCalendarUseCase> {
  private final DocumentModule component;
  private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  /**
   * Stores the provider without calling it, so the cache use case is first requested in get().
   */
  public GetRentObjectCalendarUseCaseFactory(DocumentModule component,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetRentObjectCalendarUseCaseFactory create(DocumentModule component,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetRentObjectCalendarUseCaseFactory(component, getRentObjectsCacheUseCaseProvider);
  }

  public static GetRentObjectCalendarUseCase provide(DocumentModule component,
      GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return Preconditions.checkNotNullFromProvides(component.provideGetRentObjectCalendarUseCase(getRentObjectsCacheUseCase));
  }

  /**
   * Every call asks the provider and the module anew; no result is held.
   */
  @Override
  public GetRentObjectCalendarUseCase get() {
    return provide(component, getRentObjectsCacheUseCaseProvider.get());
  }
}
