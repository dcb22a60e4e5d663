package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import app.remote.CounterSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CounterSourceFactory implements Provider<CounterSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public CounterSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static CounterSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new CounterSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static CounterSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideCounterSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public CounterSource get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
