/*
 * Supplies a ProfileSource from DataModule.provideProfileSource, given a ServerRequestSender and a
 * DefaultDispatcher. get() fetches both from the stored providers at call time, not at
 * construction, and then hands them to provideInstance. provideInstance checks the module's result
 * for null before returning it.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import profile.ProfileSource;

public final class ProfileSourceFactory implements Provider<ProfileSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public ProfileSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static ProfileSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new ProfileSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static ProfileSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so every
    // returned ProfileSource is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideProfileSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public ProfileSource get() {
    // If the sender provider throws, the dispatcher provider and the module are never reached,
    // because arguments are evaluated left to right.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
