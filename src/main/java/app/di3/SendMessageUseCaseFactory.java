package app.di3;

import D6.b_2;
import R6.a_2;
import app.messaging.SendMessageUseCase;
import communication.SendingMessageService;

/**
 * Supplies SendMessageUseCase objects. The provider is held but not asked during construction, so
 * building this factory resolves no service.
 */
public final class SendMessageUseCaseFactory implements a_2<SendMessageUseCase> {
  private final MessagingModule module;

  private final a_2<SendingMessageService> provider;

  public SendMessageUseCaseFactory(MessagingModule module, a_2<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SendMessageUseCaseFactory create(MessagingModule module,
      a_2<SendingMessageService> provider) {
    return new SendMessageUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from an existing SendingMessageService.
   */
  public static SendMessageUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return b_2.d(module.provideSendMessageReportUseCase(sendingMessageService));
  }

  /**
   * Asks the provider on each call, and no instance is kept between calls.
   */
  @Override
  public SendMessageUseCase get() {
    return provideInstance(module, provider.get());
  }
}
