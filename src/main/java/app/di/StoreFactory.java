/*
 * Supplies a ReportContract.Store by calling DataModule.provideRensaLiaMapper with a
 * ServerRequestSender and a DefaultDispatcher. get() pulls both from the stored providers and
 * passes them through the static provideInstance. provideInstance null-checks the module's result.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import contract.ReportContract.Store;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Provider<Store> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public StoreFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static StoreFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new StoreFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static Store provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // Throws NullPointerException when provideRensaLiaMapper returns null; a non-null Store is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaMapper(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public Store get() {
    // The sender provider is asked before the dispatcher provider, since Java evaluates arguments
    // left to right.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
