package app.di3;

import D6.b_2;
import R6.a_2;
import account.BookingDbSource;
import device.fingerprint.CompanyLookup;

/**
 * Supplies CompanyLookup objects. By type, it can serve as the companyLookupProvider of
 * SwitchCompanyUseCaseFactory.
 */
public final class CompanyLookupFactory implements a_2<CompanyLookup> {
  private final UserModule module;

  private final a_2<BookingDbSource> provider;

  public CompanyLookupFactory(UserModule module, a_2<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CompanyLookupFactory create(UserModule module,
      a_2<BookingDbSource> provider) {
    return new CompanyLookupFactory(module, provider);
  }

  /**
   * Builds the object from a BookingDbSource the caller already holds.
   */
  public static CompanyLookup provideInstance(UserModule module, BookingDbSource bookingDbSource) {
    return b_2.d(module.provideCompanyUseCase(bookingDbSource));
  }

  /**
   * Asks the provider on every call.
   */
  @Override
  public CompanyLookup get() {
    return provideInstance(module, provider.get());
  }
}
