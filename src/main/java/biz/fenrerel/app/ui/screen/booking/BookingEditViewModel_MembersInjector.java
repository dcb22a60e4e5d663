/*
 * Fills the six use-case fields of a BookingEditViewModel from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or create stores one provider per dependency.
 * injectMembers then asks each provider for an instance and hands it to the matching static inject
 * method, which writes the field directly. Each static setter can also be called on its own to set
 * a single field without any providers.
 */
package biz.fenrerel.app.ui.screen.booking;

import booking.facade.BookingUseCase;

import contacts.OpenWhatsAppUseCase;
import contacts.PhoneCallUseCase;
import contacts.SendMessageUseCase;

import imagefiles.GetImageFileUseCase;
import imagefiles.SaveImageFileUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BookingEditViewModel_MembersInjector implements MembersInjector<BookingEditViewModel> {
  /**
   * Each provider is final and set once in the constructor. None is checked for null, so a null
   * provider fails only when injectMembers calls get on it.
   */
  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<SaveImageFileUseCase> saveImageFileUseCaseProvider;

  private final Provider<GetImageFileUseCase> getImageFileUseCaseProvider;

  private final Provider<PhoneCallUseCase> phoneCallUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<OpenWhatsAppUseCase> openWhatsAppUseCaseProvider;

  public BookingEditViewModel_MembersInjector(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<SaveImageFileUseCase> saveImageFileUseCaseProvider,
      Provider<GetImageFileUseCase> getImageFileUseCaseProvider,
      Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<OpenWhatsAppUseCase> openWhatsAppUseCaseProvider) {
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.saveImageFileUseCaseProvider = saveImageFileUseCaseProvider;
    this.getImageFileUseCaseProvider = getImageFileUseCaseProvider;
    this.phoneCallUseCaseProvider = phoneCallUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.openWhatsAppUseCaseProvider = openWhatsAppUseCaseProvider;
  }

  /**
   * Static factory taking the same arguments, in the same order, as the constructor. All six
   * provider types differ, so passing two of them in swapped positions does not compile.
   */
  public static MembersInjector<BookingEditViewModel> create(
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<SaveImageFileUseCase> saveImageFileUseCaseProvider,
      Provider<GetImageFileUseCase> getImageFileUseCaseProvider,
      Provider<PhoneCallUseCase> phoneCallUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<OpenWhatsAppUseCase> openWhatsAppUseCaseProvider) {
    return new BookingEditViewModel_MembersInjector(bookingUseCaseProvider, saveImageFileUseCaseProvider, getImageFileUseCaseProvider, phoneCallUseCaseProvider, sendMessageUseCaseProvider, openWhatsAppUseCaseProvider);
  }

  @Override
  public void injectMembers(BookingEditViewModel instance) {
    injectBookingUseCase(instance, bookingUseCaseProvider.get());
    injectSaveImageFileUseCase(instance, saveImageFileUseCaseProvider.get());
    injectGetImageFileUseCase(instance, getImageFileUseCaseProvider.get());
    injectPhoneCallUseCase(instance, phoneCallUseCaseProvider.get());
    injectSendMessageUseCase(instance, sendMessageUseCaseProvider.get());
    injectOpenWhatsAppUseCase(instance, openWhatsAppUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so bookingUseCase in BookingEditViewModel must be visible within
   * this package. A null argument is stored as it is.
   */
  public static void injectBookingUseCase(BookingEditViewModel instance,
      BookingUseCase bookingUseCase) {
    instance.bookingUseCase = bookingUseCase;
  }

  public static void injectSaveImageFileUseCase(BookingEditViewModel instance,
      SaveImageFileUseCase saveImageFileUseCase) {
    instance.saveImageFileUseCase = saveImageFileUseCase;
  }

  public static void injectGetImageFileUseCase(BookingEditViewModel instance,
      GetImageFileUseCase getImageFileUseCase) {
    instance.getImageFileUseCase = getImageFileUseCase;
  }

  public static void injectPhoneCallUseCase(BookingEditViewModel instance,
      PhoneCallUseCase phoneCallUseCase) {
    instance.phoneCallUseCase = phoneCallUseCase;
  }

  public static void injectSendMessageUseCase(BookingEditViewModel instance,
      SendMessageUseCase sendMessageUseCase) {
    instance.sendMessageUseCase = sendMessageUseCase;
  }

  /**
   * Like the other setters, this replaces any value already in the field without checks and
   * touches no other field.
   */
  public static void injectOpenWhatsAppUseCase(BookingEditViewModel instance,
      OpenWhatsAppUseCase openWhatsAppUseCase) {
    instance.openWhatsAppUseCase = openWhatsAppUseCase;
  }
}
