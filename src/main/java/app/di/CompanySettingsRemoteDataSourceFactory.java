/*
 * Provides the CompanySettingsRemoteDataSource binding. get() obtains a ServerRequestSender and
 * the default dispatcher from two typed providers and hands them to
 * DataModule.provideCompanySettingsSource, whose name differs from the type it returns. Nothing is
 * held between calls, so every get() asks the providers and the module once more. provideInstance
 * takes the two values directly, and create() just wraps the constructor.
 */
package app.di;

import app.dispatch.DispatcherHolder.DefaultDispatcher;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import datasource.CompanySettingsRemoteDataSource;
import javax.inject.Provider;

public final class CompanySettingsRemoteDataSourceFactory implements Provider<CompanySettingsRemoteDataSource> {
  private final DataModule module;

  private final Provider<ServerRequestSender> httpNetConnectionFactoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public CompanySettingsRemoteDataSourceFactory(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.httpNetConnectionFactoryProvider = httpNetConnectionFactoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static CompanySettingsRemoteDataSourceFactory create(DataModule module, Provider<ServerRequestSender> httpNetConnectionFactoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new CompanySettingsRemoteDataSourceFactory(module, httpNetConnectionFactoryProvider, getDispatcherProvider);
  }

  public static CompanySettingsRemoteDataSource provideInstance(DataModule module, ServerRequestSender httpNetConnectionFactory, DefaultDispatcher getDispatcher) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
    // caller never sees a null data source.
    return Preconditions.checkNotNullFromProvides(module.provideCompanySettingsSource(httpNetConnectionFactory, getDispatcher));
  }

  @Override
  public CompanySettingsRemoteDataSource get() {
    return provideInstance(module, httpNetConnectionFactoryProvider.get(), getDispatcherProvider.get());
  }
}
