/*
 * Supplies SendImageMessageUseCase objects from MessagingModule.provideSendMessageStatusUseCase,
 * given a SendingMessageService. The service provider is stored at construction and first asked in
 * get().
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.messaging.SendImageMessageUseCase;
import app.messaging.SendingMessageService;

public final class SendImageMessageUseCaseFactory implements Provider<SendImageMessageUseCase> {
  private final MessagingModule module;

  private final Provider<SendingMessageService> provider;

  public SendImageMessageUseCaseFactory(MessagingModule module,
      Provider<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SendImageMessageUseCaseFactory create(MessagingModule module,
      Provider<SendingMessageService> provider) {
    return new SendImageMessageUseCaseFactory(module, provider);
  }

  /**
   * Static path for a caller that already holds the service; the module result is checked and
   * never returned as null.
   */
  public static SendImageMessageUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return Preconditions.checkNotNullFromProvides(module.provideSendMessageStatusUseCase(sendingMessageService));
  }

  /**
   * Every call asks the provider and the module again.
   */
  @Override
  public SendImageMessageUseCase get() {
    return provideInstance(module, provider.get());
  }
}
