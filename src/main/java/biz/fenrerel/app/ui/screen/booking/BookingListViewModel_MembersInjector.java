/*
 * Sets the booking use case and the rent-object use case fields of a BookingListViewModel. The two
 * providers are stored at construction, and injectMembers pulls one instance from each and passes
 * it to the static setter that assigns the field.
 */
package biz.fenrerel.app.ui.screen.booking;

import booking.facade.BookingUseCase;

import app.rentobjects.GetRentObjectsUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookingListViewModel_MembersInjector implements MembersInjector<BookingListViewModel> {
  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider;

  public BookingListViewModel_MembersInjector(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider) {
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.getRentObjectsUseCaseProvider = getRentObjectsUseCaseProvider;
  }

  public static MembersInjector<BookingListViewModel> create(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider) {
    return new BookingListViewModel_MembersInjector(bookingUseCaseProvider, getRentObjectsUseCaseProvider);
  }

  @Override
  public void injectMembers(BookingListViewModel instance) {
    injectBookingUseCase(instance, bookingUseCaseProvider.get());
    injectGetRentObjectsUseCase(instance, getRentObjectsUseCaseProvider.get());
  }

  public static void injectBookingUseCase(BookingListViewModel instance,
      BookingUseCase bookingUseCase) {
    instance.bookingUseCase = bookingUseCase;
  }

  /**
   * Direct field write, so the field must be visible within this package.
   */
  public static void injectGetRentObjectsUseCase(BookingListViewModel instance,
      GetRentObjectsUseCase getRentObjectsUseCase) {
    instance.getRentObjectsUseCase = getRentObjectsUseCase;
  }
}
