package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.InvoiceSource;

public final class InvoiceSourceFactory implements Provider<InvoiceSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public InvoiceSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static InvoiceSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new InvoiceSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static InvoiceSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideInvoiceSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public InvoiceSource get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
