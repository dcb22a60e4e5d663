/*
 * Supplies a ListSupplier by passing the Context from contextProvider to
 * AppModule.provideServerAddresses on each get(). It is the same type that
 * AppModule_ProvideNetConnectionFactoryFactory asks a Provider for when it builds a
 * ServerRequestSender.
 */
package di;

import android.content.Context;
import app.data.ListSupplier;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideServerAddressesFactory implements Provider<ListSupplier> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideServerAddressesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideServerAddressesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideServerAddressesFactory(module, contextProvider);
  }

  public static ListSupplier provideInstance(AppModule module, Context context) {
    // Fails at once if the module returns null, instead of handing a null supplier to its
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideServerAddresses(context));
  }

  @Override
  public ListSupplier get() {
    return provideInstance(module, contextProvider.get());
  }
}
