/*
 * Makes a TelephonyAccess available to Dagger. get() obtains a Context from contextProvider and
 * calls AppModule.provideTelephonyAccess with it. create only stores the module and the provider
 * and leaves all work to get().
 */
package di;

import android.content.Context;
import app.telephony.TelephonyAccess;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideTelephonyAccessFactory implements Provider<TelephonyAccess> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTelephonyAccessFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideTelephonyAccessFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTelephonyAccessFactory(module, contextProvider);
  }

  public static TelephonyAccess provideInstance(AppModule module, Context context) {
    // Throws if provideTelephonyAccess returns null, so injection fails at this point instead of
    // later.
    return Preconditions.checkNotNullFromProvides(module.provideTelephonyAccess(context));
  }

  @Override
  public TelephonyAccess get() {
    return provideInstance(module, contextProvider.get());
  }
}
