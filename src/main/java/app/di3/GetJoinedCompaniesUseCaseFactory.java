/*
 * Supplies GetJoinedCompaniesUseCase objects through UserModule.provideAccountSettingsUseCase, fed
 * a BookingDbSource. CompanyLookupFactory and InviteUserUseCaseFactory take the same
 * BookingDbSource provider type.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.BookingDbSource;
import app.rentobjects.GetJoinedCompaniesUseCase;

public final class GetJoinedCompaniesUseCaseFactory implements Provider<GetJoinedCompaniesUseCase> {
  private final UserModule module;

  private final Provider<BookingDbSource> provider;

  public GetJoinedCompaniesUseCaseFactory(UserModule module, Provider<BookingDbSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetJoinedCompaniesUseCaseFactory create(UserModule module,
      Provider<BookingDbSource> provider) {
    return new GetJoinedCompaniesUseCaseFactory(module, provider);
  }

  /**
   * Static path for a caller that already holds a BookingDbSource; a null from the module method
   * raises NullPointerException here.
   */
  public static GetJoinedCompaniesUseCase provideInstance(UserModule module,
      BookingDbSource bookingDbSource) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountSettingsUseCase(bookingDbSource));
  }

  @Override
  public GetJoinedCompaniesUseCase get() {
    return provideInstance(module, provider.get());
  }
}
