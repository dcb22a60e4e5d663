/*
 * Supplies this file's dialog use case through MessagingModule.provideSendMessageUseCase, given a
 * SendingMessageService. Two other factories in this package take the same SendingMessageService
 * provider type but call different MessagingModule methods.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.messaging.OpenWhatsAppDialogUseCase;
import app.messaging.SendingMessageService;

public final class OpenWhatsAppDialogUseCaseFactory implements Provider<OpenWhatsAppDialogUseCase> {
  private final MessagingModule module;

  private final Provider<SendingMessageService> provider;

  public OpenWhatsAppDialogUseCaseFactory(MessagingModule module,
      Provider<SendingMessageService> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static OpenWhatsAppDialogUseCaseFactory create(MessagingModule module,
      Provider<SendingMessageService> provider) {
    return new OpenWhatsAppDialogUseCaseFactory(module, provider);
  }

  public static OpenWhatsAppDialogUseCase provideInstance(MessagingModule module,
      SendingMessageService sendingMessageService) {
    return Preconditions.checkNotNullFromProvides(module.provideSendMessageUseCase(sendingMessageService));
  }

  /**
   * Each call resolves the service again and calls provideSendMessageUseCase again; nothing is
   * cached.
   */
  @Override
  public OpenWhatsAppDialogUseCase get() {
    return provideInstance(module, provider.get());
  }
}
