/*
 * Supplies a RensaLiaRepository parameterised with RentObject, the same repository type
 * RensaLiaRepositoryFactory yields for RensaLia. The object comes from
 * DataModule.provideRentObjectDataManager, given a RentObject remote repository, a RentObject
 * local repository and the default dispatcher. get() resolves the three providers at call time and
 * delegates to provideInstance. provideInstance null-checks the module's result.
 */
package app.di;

import app.booking.RensaLiaRepository;
import app.dispatch.DispatcherHolder.DefaultDispatcher;
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectLocalRepository;
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectRemoteRepository;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentObjectDataManagerFactory implements Provider<RensaLiaRepository<RentObject>> {
  private final DataModule module;

  private final Provider<RentObjectRemoteRepository> remoteRepositoryProvider;

  private final Provider<RentObjectLocalRepository> localRepositoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public RentObjectDataManagerFactory(DataModule module, Provider<RentObjectRemoteRepository> remoteRepositoryProvider, Provider<RentObjectLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static RentObjectDataManagerFactory create(DataModule module, Provider<RentObjectRemoteRepository> remoteRepositoryProvider, Provider<RentObjectLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new RentObjectDataManagerFactory(module, remoteRepositoryProvider, localRepositoryProvider, getDispatcherProvider);
  }

  public static RensaLiaRepository<RentObject> provideInstance(DataModule module, RentObjectRemoteRepository remoteRepository, RentObjectLocalRepository localRepository, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if provideRentObjectDataManager returns
    // null, so the returned repository is never null.
    return Preconditions.checkNotNullFromProvides(module.provideRentObjectDataManager(remoteRepository, localRepository, getDispatcher));
  }

  @Override
  public RensaLiaRepository<RentObject> get() {
    // Evaluation runs remote, local, dispatcher in that order; an exception from an earlier
    // provider stops the later lookups and the module call.
    return provideInstance(module, remoteRepositoryProvider.get(), localRepositoryProvider.get(), getDispatcherProvider.get());
  }
}
