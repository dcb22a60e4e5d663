/*
 * Supplies a PurchasesRepository by passing a ServerRequestSender and a DefaultDispatcher to
 * DataModule.providePurchasesRepository. The constructor and create only store the module and the
 * two providers. Each get() queries the providers afresh and routes the values through the static
 * provideInstance, which rejects a null result.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import purchases.PurchasesRepository;

public final class PurchasesRepositoryFactory implements Provider<PurchasesRepository> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public PurchasesRepositoryFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static PurchasesRepositoryFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new PurchasesRepositoryFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static PurchasesRepository provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // Throws NullPointerException when providePurchasesRepository yields null; any non-null result
    // is returned unchanged.
    return Preconditions.checkNotNullFromProvides(module.providePurchasesRepository(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public PurchasesRepository get() {
    // Both providers are queried on every call; whether they hand back the same objects each time
    // depends on those providers, not on this class.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
