/*
 * Supplies a RentObjectRemoteRepository by passing a ServerRequestSender to
 * DataModule.provideRentObjectRemoteRepository. The sender is fetched from its provider on each
 * get(), not when the factory is built.
 */
package app.di;

import app.net.ServerRequestSender;
import biz.fenrerel.data.data_managers.rent_object.repository.RentObjectRemoteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RentObjectRemoteRepositoryFactory implements Provider<RentObjectRemoteRepository> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  public RentObjectRemoteRepositoryFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
  }

  public static RentObjectRemoteRepositoryFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider) {
    return new RentObjectRemoteRepositoryFactory(module, httpNetConnectionFactoryProvider);
  }

  public static RentObjectRemoteRepository provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideRentObjectRemoteRepository(httpNetConnectionFactory));
  }

  @Override
  public RentObjectRemoteRepository get() {
    // Each call repeats the provider lookup and the module call; any reuse of instances comes from
    // the providers, not from this class.
    return provideInstance(module, httpNetConnectionFactoryProvider.get());
  }
}
