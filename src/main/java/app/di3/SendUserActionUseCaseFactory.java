/*
 * Creates SendUserActionUseCase objects by handing an AppMessageSource, fetched anew on each
 * request, to BookingModule.provideBookingNoteUseCase. A null result becomes an exception.
 */
package app.di3;

import app.notifications.SendUserActionUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import message.AppMessageSource;

public final class SendUserActionUseCaseFactory implements Provider<SendUserActionUseCase> {
  private final BookingModule module;

  /**
   * Provider of the AppMessageSource, read only when get runs.
   */
  private final Provider<AppMessageSource> repositoryProvider;

  public SendUserActionUseCaseFactory(BookingModule module, Provider<AppMessageSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SendUserActionUseCaseFactory create(BookingModule module, Provider<AppMessageSource> repositoryProvider) {
    return new SendUserActionUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Returns the module's value if it is not null; otherwise throws NullPointerException.
   */
  public static SendUserActionUseCase provideInstance(BookingModule module, AppMessageSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingNoteUseCase(repository));
  }

  /**
   * No caching: each call repeats the provider lookup and the module call.
   */
  @Override
  public SendUserActionUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
