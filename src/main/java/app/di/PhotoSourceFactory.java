/*
 * Supplies a PhotoSource by calling DataModule.provideBookingPhotoSource with a
 * ServerRequestSender and a DefaultDispatcher. The instance method get() pulls both values from
 * their providers and delegates to the static provideInstance, which can also be called directly
 * with ready values. create does the same as the constructor: it stores the module and providers
 * without querying them.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photo.PhotoSource;

public final class PhotoSourceFactory implements Provider<PhotoSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public PhotoSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static PhotoSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new PhotoSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static PhotoSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // A null from provideBookingPhotoSource becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideBookingPhotoSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public PhotoSource get() {
    // Java evaluates arguments left to right, so the sender provider is asked before the
    // dispatcher provider, and each get() repeats both lookups and the module call.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
