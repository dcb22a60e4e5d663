package app.di3;

import D6.b_2;
import R6.a_2;
import app.messaging.OpenWhatsAppDialogUseCase;
import communication.SendingMessageService;

/**
 * Supplies OpenWhatsAppDialogUseCase objects. Only the module and a SendingMessageService provider
 * are stored, so construction resolves no message service.
 */
public final class OpenWhatsAppDialogUseCaseFactory implements a_2<OpenWhatsAppDialogUseCase> {
  private final MessagingModule module;

  private final a_2<SendingMessageService> provider;

  public OpenWhatsAppDialogUseCaseFactory(MessagingModule module,
      a_2<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OpenWhatsAppDialogUseCaseFactory create(MessagingModule module,
      a_2<SendingMessageService> provider) {
    return new OpenWhatsAppDialogUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a service the caller already holds, skipping the provider.
   */
  public static OpenWhatsAppDialogUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return b_2.d(module.provideSendMessageUseCase(sendingMessageService));
  }

  /**
   * Asks the provider again on every call, and nothing is cached.
   */
  @Override
  public OpenWhatsAppDialogUseCase get() {
    return provideInstance(module, provider.get());
  }
}
