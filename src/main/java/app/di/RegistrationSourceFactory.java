/*
 * Supplies a RegistrationSource built by DataModule.provideRegistrationSource from a
 * ServerRequestSender and a DefaultDispatcher. Construction only stores the providers. Each get()
 * pulls both values, sender first, and passes them with the module to provideInstance.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import registration.RegistrationSource;

public final class RegistrationSourceFactory implements Provider<RegistrationSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public RegistrationSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static RegistrationSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new RegistrationSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static RegistrationSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so provideInstance
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRegistrationSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public RegistrationSource get() {
    // Calling provideInstance directly with ready values skips the providers entirely, and that
    // path gives the same null check.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
