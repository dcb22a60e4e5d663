/*
 * Supplies a UsersSource by calling DataModule.provideUsersRepository with a ServerRequestSender
 * and a DefaultDispatcher. The factory holds only the module and the two providers. get() resolves
 * both and delegates to provideInstance, which can also be called directly with values already in
 * hand.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.invoice.UsersSource;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UsersSourceFactory implements Provider<UsersSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public UsersSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static UsersSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new UsersSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static UsersSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // A null from provideUsersRepository becomes a NullPointerException, so provideInstance never
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUsersRepository(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public UsersSource get() {
    // Both providers are asked on every call, sender first; caching, if any, lives in the
    // providers, not in this class.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
