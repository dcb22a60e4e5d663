/*
 * Yields the ServerRequestSender that AppModule.provideNetConnectionFactory builds from a
 * ListSupplier. The supplier is taken from serverAddressesProvider on every get(), so the
 * ListSupplier binding must resolve before a sender can exist.
 */
package di;

import app.data.ListSupplier;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideNetConnectionFactoryFactory implements Provider<ServerRequestSender> {
  private final AppModule module;

  private final Provider<ListSupplier> serverAddressesProvider;

  public AppModule_ProvideNetConnectionFactoryFactory(AppModule module, Provider<ListSupplier> serverAddressesProvider) {
    this.module = module;
    this.serverAddressesProvider = serverAddressesProvider;
  }

  public static AppModule_ProvideNetConnectionFactoryFactory create(AppModule module, Provider<ListSupplier> serverAddressesProvider) {
    return new AppModule_ProvideNetConnectionFactoryFactory(module, serverAddressesProvider);
  }

  public static ServerRequestSender provideInstance(AppModule module, ListSupplier serverAddresses) {
    // The module method receives the ListSupplier object itself, and checkNotNullFromProvides
    // turns a null sender into an exception.
    return Preconditions.checkNotNullFromProvides(module.provideNetConnectionFactory(serverAddresses));
  }

  @Override
  public ServerRequestSender get() {
    return provideInstance(module, serverAddressesProvider.get());
  }
}
