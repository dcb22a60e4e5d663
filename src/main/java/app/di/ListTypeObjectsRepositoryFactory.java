/*
 * Dagger provider for ListTypeObjectsRepository. get() draws a ServerRequestSender and the default
 * dispatcher from its two providers and passes them to
 * DataModule.provideListTypeObjectsRepository. No instance is kept, so each get() queries the
 * providers and calls the module again. provideInstance lets a caller with both values in hand
 * skip the providers. create() only forwards to the constructor.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class ListTypeObjectsRepositoryFactory implements Provider<ListTypeObjectsRepository> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public ListTypeObjectsRepositoryFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static ListTypeObjectsRepositoryFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new ListTypeObjectsRepositoryFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static ListTypeObjectsRepository provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // A null result from the module is rejected here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideListTypeObjectsRepository(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public ListTypeObjectsRepository get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
