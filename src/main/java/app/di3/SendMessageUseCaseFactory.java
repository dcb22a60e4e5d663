/*
 * Supplies SendMessageUseCase objects through MessagingModule.provideSendMessageReportUseCase with
 * a SendingMessageService. Construction stores references only; no service is resolved until get()
 * runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.messaging.SendMessageUseCase;
import app.messaging.SendingMessageService;

public final class SendMessageUseCaseFactory implements Provider<SendMessageUseCase> {
  private final MessagingModule module;

  private final Provider<SendingMessageService> provider;

  public SendMessageUseCaseFactory(MessagingModule module, Provider<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SendMessageUseCaseFactory create(MessagingModule module,
      Provider<SendingMessageService> provider) {
    return new SendMessageUseCaseFactory(module, provider);
  }

  /**
   * Static route that skips the provider; checkNotNullFromProvides throws NullPointerException if
   * provideSendMessageReportUseCase yields null.
   */
  public static SendMessageUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return Preconditions.checkNotNullFromProvides(module.provideSendMessageReportUseCase(sendingMessageService));
  }

  /**
   * No result is kept, so each call resolves the service and calls the module anew.
   */
  @Override
  public SendMessageUseCase get() {
    return provideInstance(module, provider.get());
  }
}
