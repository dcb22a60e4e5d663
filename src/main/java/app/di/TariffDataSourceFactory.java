/*
 * Supplies a TariffDataSource from DataModule.provideTariffDataSource. It needs three inputs: a
 * ServerRequestSender, a MultiStrings (the type MultiStringsFactory yields) and the default
 * dispatcher. The constructor only stores the providers. Each get() queries all three and passes
 * them to the static provideInstance, which rejects a null result.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import strings.MultiStrings;
import tariffs.TariffDataSource;

public final class TariffDataSourceFactory implements Provider<TariffDataSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  /**
   * Provider of the MultiStrings passed as the module method's middle argument.
   */
  private final Provider<MultiStrings> multiStringsProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public TariffDataSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<MultiStrings> multiStringsProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.multiStringsProvider = multiStringsProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static TariffDataSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<MultiStrings> multiStringsProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new TariffDataSourceFactory(module, httpNetConnectionFactoryProvider, multiStringsProvider, getDispatcherProvider);
  }

  public static TariffDataSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, MultiStrings multiStrings, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if provideTariffDataSource returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideTariffDataSource(httpNetConnectionFactory, multiStrings, getDispatcher));
  }

  @Override
  public TariffDataSource get() {
    // Lookups run sender, strings, dispatcher in that order; an exception from one provider skips
    // the rest and the module call.
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), multiStringsProvider.get(), getDispatcherProvider.get());
  }
}
