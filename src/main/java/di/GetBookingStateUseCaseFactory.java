/*
 * Supplies GetBookingStateUseCase objects that DocumentModule builds from a GetBookingByIdUseCase
 * and a GetRentObjectsCacheUseCase, so one use case is composed from others rather than from a
 * repository. Construction only stores the providers; get() resolves them and passes them to the
 * static provide, which rejects a null result with a NullPointerException.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.GetBookingByIdUseCase;
import booking.facade.GetBookingStateUseCase;
import app.rentobjects.GetRentObjectsCacheUseCase;

/**
 * Provides: GetBookingStateUseCase
 * Depends on: GetBookingByIdUseCase, GetRentObjectsCacheUseCase
 */
public final class GetBookingStateUseCaseFactory implements Provider<GetBookingStateUseCase> {
  private final DocumentModule component;
  /**
   * Yields the same type that GetBookingByIdUseCaseFactory builds; which provider is passed in is
   * up to the caller.
   */
  private final Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider;
  private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  public GetBookingStateUseCaseFactory(DocumentModule component,
      Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.component = component;
    this.getBookingByIdUseCaseProvider = getBookingByIdUseCaseProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static GetBookingStateUseCaseFactory create(DocumentModule component,
      Provider<GetBookingByIdUseCase> getBookingByIdUseCaseProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new GetBookingStateUseCaseFactory(component, getBookingByIdUseCaseProvider, getRentObjectsCacheUseCaseProvider);
  }

  public static GetBookingStateUseCase provide(DocumentModule component,
      GetBookingByIdUseCase getBookingByIdUseCase, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return Preconditions.checkNotNullFromProvides(component.provideGetBookingStateUseCase(getBookingByIdUseCase, getRentObjectsCacheUseCase));
  }

  /**
   * Requests the GetBookingByIdUseCase first and the cache use case second, by Java's
   * left-to-right argument order, on every call.
   */
  @Override
  public GetBookingStateUseCase get() {
    return provide(component, getBookingByIdUseCaseProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
