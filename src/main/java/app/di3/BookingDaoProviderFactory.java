/*
 * Turns a DatabaseProvider into a BookingDaoProvider through DatabaseModule.provideBookingDao,
 * either on demand via get() or directly via provideInstance. The DatabaseProvider is asked for
 * only inside get(), never at construction.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import biz.fenrerel.data._base.database.DatabaseProvider;
import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider;

public final class BookingDaoProviderFactory implements Provider<BookingDaoProvider> {
  private final DatabaseModule module;

  private final Provider<DatabaseProvider> provider;

  public BookingDaoProviderFactory(DatabaseModule module, Provider<DatabaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BookingDaoProviderFactory create(DatabaseModule module,
      Provider<DatabaseProvider> provider) {
    return new BookingDaoProviderFactory(module, provider);
  }

  public static BookingDaoProvider provideInstance(DatabaseModule module, DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingDao(databaseProvider));
  }

  /**
   * Keeps no result, so each call asks the DatabaseProvider provider again and calls
   * provideBookingDao again.
   */
  @Override
  public BookingDaoProvider get() {
    return provideInstance(module, provider.get());
  }
}
