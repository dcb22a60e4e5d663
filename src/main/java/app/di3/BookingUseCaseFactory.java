/*
 * Supplies BookingUseCase objects built by BookingModule.provideBookingRepositoryUseCase from a
 * BookingRepository. The constructor and create() only store the module and provider; the
 * repository is resolved when get() runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import booking.facade.BookingUseCase;
import app.booking.BookingRepository;

public final class BookingUseCaseFactory implements Provider<BookingUseCase> {
  private final BookingModule module;

  private final Provider<BookingRepository> provider;

  public BookingUseCaseFactory(BookingModule module, Provider<BookingRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BookingUseCaseFactory create(BookingModule module,
      Provider<BookingRepository> provider) {
    return new BookingUseCaseFactory(module, provider);
  }

  public static BookingUseCase provideInstance(BookingModule module, BookingRepository bookingRepository) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(module.provideBookingRepositoryUseCase(bookingRepository));
  }

  @Override
  public BookingUseCase get() {
    return provideInstance(module, provider.get());
  }
}
