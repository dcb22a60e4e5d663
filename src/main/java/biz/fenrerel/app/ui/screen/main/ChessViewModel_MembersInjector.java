package biz.fenrerel.app.ui.screen.main;

import C6.a_2;

import company.GetRentObjectsUseCase;

import chess.GetChessCellWidthDpInLandscapeUseCase;
import chess.GetChessCellWidthDpInPortraitUseCase;

import users.GetUsersUseCase;

import booking.facade.BookingUseCase;
import booking.facade.GetCalendarBookingDaysUseCase;

import settings.DataSyncSetting;

/**
 * Assigns seven fields of ChessViewModel directly. Renaming any of them, or making one private or
 * final, breaks the matching static setter below.
 */
public final class ChessViewModel_MembersInjector implements a_2<ChessViewModel> {
  private final R6.a_2<BookingUseCase> bookingUseCaseProvider;

  private final R6.a_2<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider;

  private final R6.a_2<GetRentObjectsUseCase> getRentObjectsUseCaseProvider;

  private final R6.a_2<GetUsersUseCase> getUsersUseCaseProvider;

  private final R6.a_2<DataSyncSetting> isDataSyncSettingProvider;

  private final R6.a_2<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider;

  private final R6.a_2<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider;

  /**
   * Only stores the providers. None is queried here, so construction cannot fail on a missing
   * value.
   */
  public ChessViewModel_MembersInjector(R6.a_2<BookingUseCase> bookingUseCaseProvider,
      R6.a_2<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider,
      R6.a_2<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      R6.a_2<GetUsersUseCase> getUsersUseCaseProvider,
      R6.a_2<DataSyncSetting> isDataSyncSettingProvider,
      R6.a_2<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider,
      R6.a_2<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider) {
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.getCalendarBookingDaysUseCaseProvider = getCalendarBookingDaysUseCaseProvider;
    this.getRentObjectsUseCaseProvider = getRentObjectsUseCaseProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.isDataSyncSettingProvider = isDataSyncSettingProvider;
    this.getChessCellWidthDpInPortraitProvider = getChessCellWidthDpInPortraitProvider;
    this.getChessCellWidthDpInLandscapeProvider = getChessCellWidthDpInLandscapeProvider;
  }

  public static a_2<ChessViewModel> create(
      R6.a_2<BookingUseCase> bookingUseCaseProvider,
      R6.a_2<GetCalendarBookingDaysUseCase> getCalendarBookingDaysUseCaseProvider,
      R6.a_2<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      R6.a_2<GetUsersUseCase> getUsersUseCaseProvider,
      R6.a_2<DataSyncSetting> isDataSyncSettingProvider,
      R6.a_2<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitProvider,
      R6.a_2<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeProvider) {
    return new ChessViewModel_MembersInjector(bookingUseCaseProvider, getCalendarBookingDaysUseCaseProvider, getRentObjectsUseCaseProvider, getUsersUseCaseProvider, isDataSyncSettingProvider, getChessCellWidthDpInPortraitProvider, getChessCellWidthDpInLandscapeProvider);
  }

  @Override
  public void injectMembers(ChessViewModel instance) {
    // Seven get() calls run in fixed order, one each per injection. If one throws, earlier fields
    // are already set and later ones keep their previous values.
    injectBookingUseCase(instance, bookingUseCaseProvider.get());
    injectGetCalendarBookingDaysUseCase(instance, getCalendarBookingDaysUseCaseProvider.get());
    injectGetRentObjectsUseCase(instance, getRentObjectsUseCaseProvider.get());
    injectGetUsersUseCase(instance, getUsersUseCaseProvider.get());
    injectIsDataSyncSetting(instance, isDataSyncSettingProvider.get());
    // The portrait and landscape width sources are separate fields, and both are filled here
    // whatever the current orientation.
    injectGetChessCellWidthDpInPortrait(instance, getChessCellWidthDpInPortraitProvider.get());
    injectGetChessCellWidthDpInLandscape(instance, getChessCellWidthDpInLandscapeProvider.get());
  }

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
