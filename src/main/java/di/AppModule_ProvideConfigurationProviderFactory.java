/*
 * Provider for ConfigurationProvider: each get asks contextProvider for a context and passes it to
 * AppModule.provideConfigurationProvider, which constructs a new instance.
 */
package di;

import android.content.Context;
import app.telephony.ConfigurationProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideConfigurationProviderFactory implements Provider<ConfigurationProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConfigurationProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideConfigurationProviderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideConfigurationProviderFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already hold the context; a null result from the module
   * throws.
   */
  public static ConfigurationProvider provideInstance(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigurationProvider(context));
  }

  /**
   * Nothing is cached here, so which context each new instance receives depends entirely on
   * contextProvider.
   */
  @Override
  public ConfigurationProvider get() {
    return provideInstance(module, contextProvider.get());
  }
}
