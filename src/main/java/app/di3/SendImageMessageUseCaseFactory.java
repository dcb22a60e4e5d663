package app.di3;

import D6.b_2;
import R6.a_2;
import app.messaging.SendImageMessageUseCase;
import communication.SendingMessageService;

/**
 * Supplies SendImageMessageUseCase objects. The SendingMessageService provider is stored
 * unresolved, so no service is resolved when this factory is built.
 */
public final class SendImageMessageUseCaseFactory implements a_2<SendImageMessageUseCase> {
  private final MessagingModule module;

  private final a_2<SendingMessageService> provider;

  public SendImageMessageUseCaseFactory(MessagingModule module,
      a_2<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SendImageMessageUseCaseFactory create(MessagingModule module,
      a_2<SendingMessageService> provider) {
    return new SendImageMessageUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a service the caller already holds, skipping the provider.
   */
  public static SendImageMessageUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return b_2.d(module.provideSendMessageStatusUseCase(sendingMessageService));
  }

  /**
   * Asks the provider again on every call. This factory caches nothing.
   */
  @Override
  public SendImageMessageUseCase get() {
    return provideInstance(module, provider.get());
  }
}
