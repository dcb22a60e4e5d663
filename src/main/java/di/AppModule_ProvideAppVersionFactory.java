/*
 * Wraps AppModule.provideAppVersion as a Provider. Each get fetches the context from its provider
 * and builds a new AppBuildConfig from the package's version name.
 */
package di;

import android.content.Context;
import app.config.AppBuildConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppVersionFactory implements Provider<AppBuildConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppVersionFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideAppVersionFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppVersionFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module yields null; provideAppVersion has already
   * turned a null version name into an empty string.
   */
  public static AppBuildConfig provideInstance(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppVersion(context));
  }

  @Override
  public AppBuildConfig get() {
    return provideInstance(module, contextProvider.get());
  }
}
