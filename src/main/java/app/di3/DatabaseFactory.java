package app.di3;

import D6.b_2;
import R6.a_2;
import android.content.Context;
import biz.fenrerel.data._base.database.DatabaseProvider;

/**
 * Supplies DatabaseProvider objects from a Context provider. This is where both DAO provider
 * factories get their database.
 */
public final class DatabaseFactory implements a_2<DatabaseProvider> {
  private final DatabaseModule module;

  private final a_2<Context> provider;

  public DatabaseFactory(DatabaseModule module, a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseFactory create(DatabaseModule module, a_2<Context> provider) {
    return new DatabaseFactory(module, provider);
  }

  /**
   * Builds the database provider from a Context the caller already holds.
   */
  public static DatabaseProvider provideInstance(DatabaseModule module, Context context) {
    return b_2.d(module.provideDatabase(context));
  }

  /**
   * Asks the Context provider again on every call.
   */
  @Override
  public DatabaseProvider get() {
    return provideInstance(module, provider.get());
  }
}
