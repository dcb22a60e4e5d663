package app.di3;

import D6.b_2;
import R6.a_2;
import booking.facade.BookingUseCase;
import app.booking.BookingRepository;

/**
 * Supplies BookingUseCase objects. Only the provider is stored, so no BookingRepository is
 * resolved when this factory is built.
 */
public final class BookingUseCaseFactory implements a_2<BookingUseCase> {
  private final BookingModule module;

  private final a_2<BookingRepository> provider;

  public BookingUseCaseFactory(BookingModule module, a_2<BookingRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BookingUseCaseFactory create(BookingModule module,
      a_2<BookingRepository> provider) {
    return new BookingUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds.
   */
  public static BookingUseCase provideInstance(BookingModule module, BookingRepository bookingRepository) {
    return b_2.d(module.provideBookingRepositoryUseCase(bookingRepository));
  }

  /**
   * Asks the provider again on every call. Nothing is cached.
   */
  @Override
  public BookingUseCase get() {
    return provideInstance(module, provider.get());
  }
}
