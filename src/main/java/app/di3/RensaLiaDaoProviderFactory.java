/*
 * Maps a DatabaseProvider to a RensaLiaDaoProvider with DatabaseModule.provideRensaLiaDao. It
 * parallels BookingDaoProviderFactory, which calls provideBookingDao on the same module and
 * provider types.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import biz.fenrerel.data._base.database.DatabaseProvider;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDaoProvider;

/**
 * Supplies RensaLiaDaoProvider objects. By type, a DatabaseFactory can serve as its provider,
 * and this factory can in turn feed RensaLiaLocalRepositoryFactory.
 */
public final class RensaLiaDaoProviderFactory implements Provider<RensaLiaDaoProvider> {
  private final DatabaseModule module;

  private final Provider<DatabaseProvider> provider;

  public RensaLiaDaoProviderFactory(DatabaseModule module,
      Provider<DatabaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaDaoProviderFactory create(DatabaseModule module,
      Provider<DatabaseProvider> provider) {
    return new RensaLiaDaoProviderFactory(module, provider);
  }

  /**
   * Static route for a DatabaseProvider the caller already holds; a null from provideRensaLiaDao
   * raises NullPointerException.
   */
  public static RensaLiaDaoProvider provideInstance(DatabaseModule module,
      DatabaseProvider databaseProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaDao(databaseProvider));
  }

  /**
   * Resolves the DatabaseProvider on each call, so this class itself shares no DAO provider
   * between calls.
   */
  @Override
  public RensaLiaDaoProvider get() {
    return provideInstance(module, provider.get());
  }
}
