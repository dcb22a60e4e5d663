/*
 * Supplies CompanyLookup objects from UserModule.provideCompanyUseCase, fed a BookingDbSource
 * taken from the stored provider. Its output type matches the CompanyLookup provider that
 * SwitchCompanyUseCaseFactory needs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.BookingDbSource;
import device.fingerprint.CompanyLookup;

public final class CompanyLookupFactory implements Provider<CompanyLookup> {
  private final UserModule module;

  private final Provider<BookingDbSource> provider;

  public CompanyLookupFactory(UserModule module, Provider<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CompanyLookupFactory create(UserModule module,
      Provider<BookingDbSource> provider) {
    return new CompanyLookupFactory(module, provider);
  }

  public static CompanyLookup provideInstance(UserModule module, BookingDbSource bookingDbSource) {
    return Preconditions.checkNotNullFromProvides(module.provideCompanyUseCase(bookingDbSource));
  }

  /**
   * The factory stores no result, so every call goes through the provider and
   * provideCompanyUseCase again.
   */
  @Override
  public CompanyLookup get() {
    return provideInstance(module, provider.get());
  }
}
