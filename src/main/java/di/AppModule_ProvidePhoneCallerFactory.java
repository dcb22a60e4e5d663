/*
 * Gives Dagger a SystemCaller built by AppModule.providePhoneCaller from a Context, which
 * contextProvider supplies at the moment get() is called. provideInstance can be called directly
 * with a Context already in hand.
 */
package di;

import android.content.Context;
import app.messaging.SystemCaller;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvidePhoneCallerFactory implements Provider<SystemCaller> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePhoneCallerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePhoneCallerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePhoneCallerFactory(module, contextProvider);
  }

  public static SystemCaller provideInstance(AppModule module, Context context) {
    // A null from providePhoneCaller becomes an exception here.
    return Preconditions.checkNotNullFromProvides(module.providePhoneCaller(context));
  }

  @Override
  public SystemCaller get() {
    return provideInstance(module, contextProvider.get());
  }
}
