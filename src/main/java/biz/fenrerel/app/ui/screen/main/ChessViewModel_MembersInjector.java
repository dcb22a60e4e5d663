/*
 * Fills seven dependency fields of a ChessViewModel from javax.inject Providers through Dagger's
 * MembersInjector contract. The constructor, or the static create factory, stores one Provider per
 * dependency. injectMembers then calls get() on each Provider and hands the result to a matching
 * static inject method, which writes it straight into the view model field. The static inject
 * methods can also be called on their own to set a single field without any Provider.
 */
package biz.fenrerel.app.ui.screen.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.rentobjects.GetRentObjectsUseCase;

import app.settings.GetChessCellWidthDpInLandscapeUseCase;
import app.settings.GetChessCellWidthDpInPortraitUseCase;

import app.users.GetUsersUseCase;

import booking.facade.BookingUseCase;
import booking.facade.GetCalendarBookingDaysUseCase;

import sync.DataSyncSetting;

public final class ChessViewModel_MembersInjector implements MembersInjector<ChessViewModel> {
  /**
   * Each Provider field is final and set once in the constructor. get() is called on it again at
   * every injectMembers call, so the view model receives whatever the binding returns at that
   * moment.
   */
  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider;

  private final Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  /**
   * Supplies the DataSyncSetting that ends up in the view model's isDataSyncSetting field.
   */
  private final Provider<DataSyncSetting> isDataSyncSettingProvider;

  /**
   * The portrait and landscape width dependencies are two distinct types with separate Providers,
   * so each orientation's field is filled independently.
   */
  private final Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider;

  private final Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider;

  public ChessViewModel_MembersInjector(Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<DataSyncSetting> isDataSyncSettingProvider,
      Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider,
      Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider) {
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.getCalendarBookingDaysUseCaseProvider = getCalendarBookingDaysUseCaseProvider;
    this.getRentObjectsUseCaseProvider = getRentObjectsUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.isDataSyncSettingProvider = isDataSyncSettingProvider;
    this.getChessCellWidthDpInPortraitProvider = getChessCellWidthDpInPortraitProvider;
    this.getChessCellWidthDpInLandscapeProvider = getChessCellWidthDpInLandscapeProvider;
  }

  /**
   * Static factory that takes the same parameters, in the same order, as the constructor. It adds
   * no checks, so a null Provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<ChessViewModel> create(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<DataSyncSetting> isDataSyncSettingProvider,
      Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider,
      Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider) {
    return new ChessViewModel_MembersInjector(bookingUseCaseProvider, getCalendarBookingDaysUseCaseProvider, getRentObjectsUseCaseProvider, getUsersUseCaseProvider, isDataSyncSettingProvider, getChessCellWidthDpInPortraitProvider, getChessCellWidthDpInLandscapeProvider);
  }

  /**
   * Injects in a fixed order, booking first and landscape cell width last. If any get() throws,
   * the fields before it are already set and the rest keep their previous values, since nothing is
   * rolled back.
   */
  @Override
  public void injectMembers(ChessViewModel instance) {
    injectBookingUseCase(instance, bookingUseCaseProvider.get());
    injectGetCalendarBookingDaysUseCase(instance, getCalendarBookingDaysUseCaseProvider.get());
    injectGetRentObjectsUseCase(instance, getRentObjectsUseCaseProvider.get());
    injectGetUsersUseCase(instance, getUsersUseCaseProvider.get());
    injectIsDataSyncSetting(instance, isDataSyncSettingProvider.get());
    injectGetChessCellWidthDpInPortrait(instance, getChessCellWidthDpInPortraitProvider.get());
    injectGetChessCellWidthDpInLandscape(instance, getChessCellWidthDpInLandscapeProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument is stored as is. The write from
   * this class requires ChessViewModel's field to be visible within this package.
   */
  public static void injectBookingUseCase(ChessViewModel instance, BookingUseCase bookingUseCase) {
    instance.bookingUseCase = bookingUseCase;
  }

  public static void injectGetCalendarBookingDaysUseCase(ChessViewModel instance,
      GetCalendarBookingDaysUseCase getCalendarBookingDaysUseCase) {
    instance.getCalendarBookingDaysUseCase = getCalendarBookingDaysUseCase;
  }

  public static void injectGetRentObjectsUseCase(ChessViewModel instance,
      GetRentObjectsUseCase getRentObjectsUseCase) {
    instance.getRentObjectsUseCase = getRentObjectsUseCase;
  }

  public static void injectGetUsersUseCase(ChessViewModel instance,
      GetUsersUseCase getUsersUseCase) {
    instance.getUsersUseCase = getUsersUseCase;
  }

  /**
   * Stores the setting object itself; any value it holds is read from that object by the view
   * model, not here.
   */
  public static void injectIsDataSyncSetting(ChessViewModel instance,
      DataSyncSetting isDataSyncSetting) {
    instance.isDataSyncSetting = isDataSyncSetting;
  }

  public static void injectGetChessCellWidthDpInPortrait(ChessViewModel instance,
      GetChessCellWidthDpInPortraitUseCase getChessCellWidthDpInPortrait) {
    instance.getChessCellWidthDpInPortrait = getChessCellWidthDpInPortrait;
  }

  public static void injectGetChessCellWidthDpInLandscape(ChessViewModel instance,
      GetChessCellWidthDpInLandscapeUseCase getChessCellWidthDpInLandscape) {
    instance.getChessCellWidthDpInLandscape = getChessCellWidthDpInLandscape;
  }
}
