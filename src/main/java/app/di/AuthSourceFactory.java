/*
 * Builds the AuthSource binding. get() asks one provider for a ServerRequestSender and another for
 * the default dispatcher, then calls DataModule.provideAuthSource with them. Each get() fetches
 * fresh inputs and calls the module anew, because this class keeps no instance. The static
 * provideInstance accepts the two values directly, for callers that hold them. create() only
 * forwards to the constructor.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import app.remote.AuthSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthSourceFactory implements Provider<AuthSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public AuthSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static AuthSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new AuthSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static AuthSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // A null from the module is turned into a NullPointerException here rather than being passed
    // on to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAuthSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public AuthSource get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
