/*
 * Supplies a RentObjectLocalRepository by handing a DatabaseProvider to
 * DataModule.provideRentObjectLocalRepository. The database provider is looked up only when get()
 * runs, not at construction.
 */
package app.di;

import biz.fenrerel.data._base.database.DatabaseProvider;
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectLocalRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentObjectLocalRepositoryFactory implements Provider<RentObjectLocalRepository> {
  private final DataModule module;

  private final Provider<DatabaseProvider> dbProviderProvider;

  public RentObjectLocalRepositoryFactory(DataModule module, Provider<DatabaseProvider> dbProviderProvider) {
    this.module = module;
    this.dbProviderProvider = dbProviderProvider;
  }

  public static RentObjectLocalRepositoryFactory create(DataModule module, Provider<DatabaseProvider> dbProviderProvider) {
    return new RentObjectLocalRepositoryFactory(module, dbProviderProvider);
  }

  public static RentObjectLocalRepository provideInstance(DataModule module, DatabaseProvider dbProvider) {
    // A null from the module becomes a NullPointerException, so callers always get a repository or
    // an exception.
    return Preconditions.checkNotNullFromProvides(module.provideRentObjectLocalRepository(dbProvider));
  }

  @Override
  public RentObjectLocalRepository get() {
    return provideInstance(module, dbProviderProvider.get());
  }
}
