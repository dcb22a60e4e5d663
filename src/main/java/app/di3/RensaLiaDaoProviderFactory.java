package app.di3;

import D6.b_2;
import R6.a_2;
import biz.fenrerel.data._base.database.DatabaseProvider;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDaoProvider;

/**
 * Supplies RensaLiaDaoProvider objects. By type, a DatabaseFactory can serve as its provider,
 * and this factory can in turn feed RensaLiaLocalRepositoryFactory.
 */
public final class RensaLiaDaoProviderFactory implements a_2<RensaLiaDaoProvider> {
  private final DatabaseModule module;

  private final a_2<DatabaseProvider> provider;

  public RensaLiaDaoProviderFactory(DatabaseModule module,
      a_2<DatabaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaDaoProviderFactory create(DatabaseModule module,
      a_2<DatabaseProvider> provider) {
    return new RensaLiaDaoProviderFactory(module, provider);
  }

  /**
   * Builds the DAO provider from a DatabaseProvider the caller already holds.
   */
  public static RensaLiaDaoProvider provideInstance(DatabaseModule module,
      DatabaseProvider databaseProvider) {
    return b_2.d(module.provideRensaLiaDao(databaseProvider));
  }

  /**
   * Asks the database provider again on every call.
   */
  @Override
  public RensaLiaDaoProvider get() {
    return provideInstance(module, provider.get());
  }
}
