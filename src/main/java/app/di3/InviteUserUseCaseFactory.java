/*
 * Supplies InviteUserUseCase objects via UserModule.provideAccountSummaryUseCase from a
 * BookingDbSource. Construction only stores references; the BookingDbSource provider is first
 * asked in get().
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.BookingDbSource;
import app.invite.InviteUserUseCase;

public final class InviteUserUseCaseFactory implements Provider<InviteUserUseCase> {
  private final UserModule module;

  private final Provider<BookingDbSource> provider;

  public InviteUserUseCaseFactory(UserModule module, Provider<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InviteUserUseCaseFactory create(UserModule module,
      Provider<BookingDbSource> provider) {
    return new InviteUserUseCaseFactory(module, provider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when provideAccountSummaryUseCase
   * yields null.
   */
  public static InviteUserUseCase provideInstance(UserModule module, BookingDbSource bookingDbSource) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountSummaryUseCase(bookingDbSource));
  }

  /**
   * Each call goes through the provider and the module again.
   */
  @Override
  public InviteUserUseCase get() {
    return provideInstance(module, provider.get());
  }
}
