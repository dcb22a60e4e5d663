/*
 * Produces a SendingMessageService from an Android Context. get() resolves the Context through
 * contextProvider and hands it to AppModule.provideMessageSender. create and the constructor only
 * store the module and the provider, so nothing is built until get() runs.
 */
package di;

import android.content.Context;
import app.messaging.SendingMessageService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideMessageSenderFactory implements Provider<SendingMessageService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMessageSenderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideMessageSenderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideMessageSenderFactory(module, contextProvider);
  }

  public static SendingMessageService provideInstance(AppModule module, Context context) {
    // Throws instead of returning null if the module yields no sender.
    return Preconditions.checkNotNullFromProvides(module.provideMessageSender(context));
  }

  @Override
  public SendingMessageService get() {
    return provideInstance(module, contextProvider.get());
  }
}
