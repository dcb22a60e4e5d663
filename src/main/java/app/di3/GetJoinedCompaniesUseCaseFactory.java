package app.di3;

import D6.b_2;
import R6.a_2;
import account.BookingDbSource;
import cache.GetJoinedCompaniesUseCase;

/**
 * Supplies GetJoinedCompaniesUseCase objects. The BookingDbSource provider is stored unresolved,
 * so construction resolves no data source.
 */
public final class GetJoinedCompaniesUseCaseFactory implements a_2<GetJoinedCompaniesUseCase> {
  private final UserModule module;

  private final a_2<BookingDbSource> provider;

  public GetJoinedCompaniesUseCaseFactory(UserModule module, a_2<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetJoinedCompaniesUseCaseFactory create(UserModule module,
      a_2<BookingDbSource> provider) {
    return new GetJoinedCompaniesUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a BookingDbSource the caller already holds, skipping the provider.
   */
  public static GetJoinedCompaniesUseCase provideInstance(UserModule module,
      BookingDbSource bookingDbSource) {
    return b_2.d(module.provideAccountSettingsUseCase(bookingDbSource));
  }

  /**
   * Asks the provider on every call, and nothing is kept here.
   */
  @Override
  public GetJoinedCompaniesUseCase get() {
    return provideInstance(module, provider.get());
  }
}
