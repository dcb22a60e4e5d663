/*
 * Builds a RensaLiaRepository typed to RensaLia by calling DataModule.provideRensaLiaRepository.
 * It needs three inputs: a remote repository, a local repository and the default dispatcher. get()
 * fetches all three from their providers on each call and passes them to the static
 * provideInstance, which checks the result for null. The constructor and create store the module
 * and providers without calling any of them.
 */
package app.di;

import app.booking.RensaLiaRepository;
import app.dispatch.DispatcherHolder.DefaultDispatcher;
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaLocalRepository;
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaRemoteRepository;
import biz.fenrerel.domain.entity.booking_source.RensaLia;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RensaLiaRepositoryFactory implements Provider<RensaLiaRepository<RensaLia>> {
  private final DataModule module;

  private final Provider<RensaLiaRemoteRepository> remoteRepositoryProvider;

  private final Provider<RensaLiaLocalRepository> localRepositoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public RensaLiaRepositoryFactory(DataModule module, Provider<RensaLiaRemoteRepository> remoteRepositoryProvider, Provider<RensaLiaLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static RensaLiaRepositoryFactory create(DataModule module, Provider<RensaLiaRemoteRepository> remoteRepositoryProvider, Provider<RensaLiaLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new RensaLiaRepositoryFactory(module, remoteRepositoryProvider, localRepositoryProvider, getDispatcherProvider);
  }

  public static RensaLiaRepository<RensaLia> provideInstance(DataModule module, RensaLiaRemoteRepository remoteRepository, RensaLiaLocalRepository localRepository, DefaultDispatcher getDispatcher) {
    // Throws NullPointerException when provideRensaLiaRepository returns null; otherwise returns
    // that object unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaRepository(remoteRepository, localRepository, getDispatcher));
  }

  @Override
  public RensaLiaRepository<RensaLia> get() {
    // Providers are queried in parameter order: remote, then local, then dispatcher. If one
    // throws, the later providers and the module are not called.
    return provideInstance(module, remoteRepositoryProvider.get(), localRepositoryProvider.get(), getDispatcherProvider.get());
  }
}
