/*
 * Fills five use-case fields of a BookingListViewModel from javax.inject providers, for Dagger's
 * MembersInjector contract. The constructor or create stores one provider per field. injectMembers
 * then calls get once on each provider and passes the result to a matching static inject method,
 * which assigns the field directly. The static methods can also be called alone to set a single
 * field. No state is kept between calls except the stored providers.
 */
package biz.fenrerel.app.ui.screen.booking.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import booking.facade.BookingUseCase;
import booking.facade.GetBookingDaysUseCase;
import booking.facade.GetFullBookingListUseCase;
import booking.facade.GetReportDaysUseCase;
import app.rentobjects.GetRentObjectsUseCase;

/**
 * The field assignments below compile only while BookingListViewModel keeps these five fields
 * non-private and in this package.
 */
public final class BookingListViewModel_MembersInjector implements MembersInjector<BookingListViewModel> {
  /**
   * Only providers are kept, not their values, so each injectMembers call asks again. Whether get
   * returns a new or a shared object depends on how the provider was bound.
   */
  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<GetFullBookingListUseCase> getBookingListUseCaseProvider;

  private final Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider;

  private final Provider<GetReportDaysUseCase> getBookingReportUseCaseProvider;

  private final Provider<GetBookingDaysUseCase> getBookingListByPeriodUseCaseProvider;

  public BookingListViewModel_MembersInjector(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetFullBookingListUseCase> getBookingListUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<GetReportDaysUseCase> getBookingReportUseCaseProvider,
      Provider<GetBookingDaysUseCase> getBookingListByPeriodUseCaseProvider) {
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.getBookingListUseCaseProvider = getBookingListUseCaseProvider;
    this.getRentObjectsUseCaseProvider = getRentObjectsUseCaseProvider;
    this.getBookingReportUseCaseProvider = getBookingReportUseCaseProvider;
    this.getBookingListByPeriodUseCaseProvider = getBookingListByPeriodUseCaseProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<BookingListViewModel> create(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetFullBookingListUseCase> getBookingListUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<GetReportDaysUseCase> getBookingReportUseCaseProvider,
      Provider<GetBookingDaysUseCase> getBookingListByPeriodUseCaseProvider) {
    return new BookingListViewModel_MembersInjector(bookingUseCaseProvider, getBookingListUseCaseProvider, getRentObjectsUseCaseProvider, getBookingReportUseCaseProvider, getBookingListByPeriodUseCaseProvider);
  }

  @Override
  public void injectMembers(BookingListViewModel instance) {
    // Fields are set in this order. If a get call throws, the fields before it are already
    // assigned and the rest keep their prior values.
    injectBookingUseCase(instance, bookingUseCaseProvider.get());
    injectGetBookingListUseCase(instance, getBookingListUseCaseProvider.get());
    injectGetRentObjectsUseCase(instance, getRentObjectsUseCaseProvider.get());
    injectGetBookingReportUseCase(instance, getBookingReportUseCaseProvider.get());
    injectGetBookingListByPeriodUseCase(instance, getBookingListByPeriodUseCaseProvider.get());
  }

  /**
   * Assigns the given value with no null check, so passing null leaves the field null.
   */
  public static void injectBookingUseCase(BookingListViewModel instance,
      BookingUseCase bookingUseCase) {
    instance.bookingUseCase = bookingUseCase;
  }

  public static void injectGetBookingListUseCase(BookingListViewModel instance,
      GetFullBookingListUseCase getBookingListUseCase) {
    instance.getBookingListUseCase = getBookingListUseCase;
  }

  public static void injectGetRentObjectsUseCase(BookingListViewModel instance,
      GetRentObjectsUseCase getRentObjectsUseCase) {
    instance.getRentObjectsUseCase = getRentObjectsUseCase;
  }

  public static void injectGetBookingReportUseCase(BookingListViewModel instance,
      GetReportDaysUseCase getBookingReportUseCase) {
    instance.getBookingReportUseCase = getBookingReportUseCase;
  }

  public static void injectGetBookingListByPeriodUseCase(BookingListViewModel instance,
      GetBookingDaysUseCase getBookingListByPeriodUseCase) {
    instance.getBookingListByPeriodUseCase = getBookingListByPeriodUseCase;
  }
}
