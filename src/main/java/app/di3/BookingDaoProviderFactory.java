package app.di3;

import D6.b_2;
import R6.a_2;
import biz.fenrerel.data._base.database.DatabaseProvider;
import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider;

/**
 * Supplies BookingDaoProvider objects. By type, a DatabaseFactory can serve as its
 * DatabaseProvider provider, which chains the DAO to the database.
 */
public final class BookingDaoProviderFactory implements a_2<BookingDaoProvider> {
  private final DatabaseModule module;

  private final a_2<DatabaseProvider> provider;

  public BookingDaoProviderFactory(DatabaseModule module, a_2<DatabaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BookingDaoProviderFactory create(DatabaseModule module,
      a_2<DatabaseProvider> provider) {
    return new BookingDaoProviderFactory(module, provider);
  }

  /**
   * Builds the DAO provider from a DatabaseProvider the caller already holds.
   */
  public static BookingDaoProvider provideInstance(DatabaseModule module, DatabaseProvider databaseProvider) {
    return b_2.d(module.provideBookingDao(databaseProvider));
  }

  /**
   * Asks the database provider again on every call.
   */
  @Override
  public BookingDaoProvider get() {
    return provideInstance(module, provider.get());
  }
}
