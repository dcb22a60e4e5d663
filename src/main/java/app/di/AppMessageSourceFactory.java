/*
 * Dagger provider for AppMessageSource. get() pulls a ServerRequestSender and the default
 * dispatcher from its two typed providers and passes them to DataModule.provideAppMessageSource.
 * Nothing is cached here, so each get() asks both providers and the module again. The constructor
 * and create() take the same arguments in the same order. provideInstance lets a caller that
 * already holds both inputs build the source without any providers.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import message.AppMessageSource;

public final class AppMessageSourceFactory implements Provider<AppMessageSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public AppMessageSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static AppMessageSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new AppMessageSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static AppMessageSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so neither
    // get() nor provideInstance hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideAppMessageSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public AppMessageSource get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
