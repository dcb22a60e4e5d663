package app.di3;

import D6.b_2;
import R6.a_2;
import account.BookingDbSource;
import invitations.InviteUserUseCase;

/**
 * Supplies InviteUserUseCase objects. The BookingDbSource provider is stored unresolved and is
 * first asked in get().
 */
public final class InviteUserUseCaseFactory implements a_2<InviteUserUseCase> {
  private final UserModule module;

  private final a_2<BookingDbSource> provider;

  public InviteUserUseCaseFactory(UserModule module, a_2<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InviteUserUseCaseFactory create(UserModule module,
      a_2<BookingDbSource> provider) {
    return new InviteUserUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a data source the caller already holds.
   */
  public static InviteUserUseCase provideInstance(UserModule module, BookingDbSource bookingDbSource) {
    return b_2.d(module.provideAccountSummaryUseCase(bookingDbSource));
  }

  /**
   * Asks the provider on every call. Nothing is cached.
   */
  @Override
  public InviteUserUseCase get() {
    return provideInstance(module, provider.get());
  }
}
