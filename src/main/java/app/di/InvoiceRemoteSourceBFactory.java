package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.invoice.InvoiceRemoteSourceB;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InvoiceRemoteSourceBFactory implements Provider<InvoiceRemoteSourceB> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public InvoiceRemoteSourceBFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static InvoiceRemoteSourceBFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new InvoiceRemoteSourceBFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static InvoiceRemoteSourceB provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideInvoiceRepository(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public InvoiceRemoteSourceB get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
