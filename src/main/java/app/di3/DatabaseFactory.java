/*
 * Produces the DatabaseProvider from an Android Context through DatabaseModule.provideDatabase. By
 * type it can serve as the DatabaseProvider provider for BookingDaoProviderFactory and
 * RensaLiaDaoProviderFactory.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import biz.fenrerel.data._base.database.DatabaseProvider;

public final class DatabaseFactory implements Provider<DatabaseProvider> {
  private final DatabaseModule module;

  private final Provider<Context> provider;

  public DatabaseFactory(DatabaseModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DatabaseFactory create(DatabaseModule module, Provider<Context> provider) {
    return new DatabaseFactory(module, provider);
  }

  public static DatabaseProvider provideInstance(DatabaseModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
  }

  /**
   * This class caches nothing, so each call asks for the Context and calls provideDatabase again.
   */
  @Override
  public DatabaseProvider get() {
    return provideInstance(module, provider.get());
  }
}
