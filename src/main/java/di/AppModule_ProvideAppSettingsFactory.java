/*
 * Supplies a BooleanPreferenceStore by calling AppModule.provideAppSettings with a context fetched
 * from contextProvider. Because the module constructs a store on every call, each get yields a new
 * store over the settings file.
 */
package di;

import android.content.Context;
import app.payment.BooleanPreferenceStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppSettingsFactory implements Provider<BooleanPreferenceStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideAppSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppSettingsFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a context can build the store without a factory
   * instance. A null from the module throws instead of being returned.
   */
  public static BooleanPreferenceStore provideInstance(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context));
  }

  @Override
  public BooleanPreferenceStore get() {
    return provideInstance(module, contextProvider.get());
  }
}
