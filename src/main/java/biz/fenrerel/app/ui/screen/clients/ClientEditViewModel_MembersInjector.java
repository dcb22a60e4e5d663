/*
 * Fills the phone-call, message-sending and WhatsApp-dialog use-case fields of a
 * ClientEditViewModel, for Dagger's MembersInjector contract. Providers are stored at
 * construction. injectMembers then takes one value from each and assigns it through a public
 * static inject method, which other code can also call to set a single field.
 */
package biz.fenrerel.app.ui.screen.clients;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.messaging.OpenWhatsAppDialogUseCase;
import app.messaging.PhoneCallUseCase;
import app.messaging.SendMessageUseCase;

/**
 * Direct field assignment here requires ClientEditViewModel to keep these three fields non-private
 * and in this package.
 */
public final class ClientEditViewModel_MembersInjector implements MembersInjector<ClientEditViewModel> {
  private final Provider<PhoneCallUseCase> phoneCallUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider;

  public ClientEditViewModel_MembersInjector(
      Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider) {
    this.phoneCallUseCaseProvider = phoneCallUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.openWhatsAppDialogUseCaseProvider = openWhatsAppDialogUseCaseProvider;
  }

  /**
   * Only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<ClientEditViewModel> create(
      Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<OpenWhatsAppDialogUseCase> openWhatsAppDialogUseCaseProvider) {
    return new ClientEditViewModel_MembersInjector(phoneCallUseCaseProvider, sendMessageUseCaseProvider, openWhatsAppDialogUseCaseProvider);
  }

  @Override
  public void injectMembers(ClientEditViewModel instance) {
    // Each provider is read once per call, in field order. If one get throws, the fields before it
    // are already set and the later ones are untouched.
    injectPhoneCallUseCase(instance, phoneCallUseCaseProvider.get());
    injectSendMessageUseCase(instance, sendMessageUseCaseProvider.get());
    injectOpenWhatsAppDialogUseCase(instance, openWhatsAppDialogUseCaseProvider.get());
  }

  public static void injectPhoneCallUseCase(ClientEditViewModel instance,
      PhoneCallUseCase phoneCallUseCase) {
    instance.phoneCallUseCase = phoneCallUseCase;
  }

  public static void injectSendMessageUseCase(ClientEditViewModel instance,
      SendMessageUseCase sendMessageUseCase) {
    instance.sendMessageUseCase = sendMessageUseCase;
  }

  /**
   * Stores the argument as passed, with no null check.
   */
  public static void injectOpenWhatsAppDialogUseCase(ClientEditViewModel instance,
      OpenWhatsAppDialogUseCase openWhatsAppDialogUseCase) {
    instance.openWhatsAppDialogUseCase = openWhatsAppDialogUseCase;
  }
}
