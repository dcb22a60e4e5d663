/*
 * Produces RegisterUserUseCase objects from a RegistrationSource, a DeviceFingerprintProvider, a
 * CompanyLookup and a SaveAuthInfoUseCase. It passes them to
 * CompanyAuthModule.provideCompanyAuthUseCase. It takes the same four dependency types as the
 * register-and-join factory but calls a different module method. Each get call queries all
 * providers afresh, and a null result causes an exception.
 */
package app.di3;

import app.auth.SaveAuthInfoUseCase;
import auth.RegisterUserUseCase;
import dagger.internal.Preconditions;
import device.fingerprint.CompanyLookup;
import device.fingerprint.DeviceFingerprintProvider;
import javax.inject.Provider;
import registration.RegistrationSource;

public final class RegisterUserUseCaseFactory implements Provider<RegisterUserUseCase> {
  private final CompanyAuthModule module;

  /**
   * Source of the RegistrationSource, the first module argument.
   */
  private final Provider<RegistrationSource> repositoryProvider;

  /**
   * Despite its name, this provider supplies a DeviceFingerprintProvider.
   */
  private final Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider;

  private final Provider<CompanyLookup> switchCompanyUseCaseProvider;

  /**
   * Supplies the SaveAuthInfoUseCase, the type built by SaveAuthInfoUseCaseFactory.
   */
  private final Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider;

  /**
   * Only records the providers, so the factory can be built before any dependency is ready.
   */
  public RegisterUserUseCaseFactory(CompanyAuthModule module, Provider<RegistrationSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider, Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getDeviceFingerPrintUseCaseProvider = getDeviceFingerPrintUseCaseProvider;
    this.switchCompanyUseCaseProvider = switchCompanyUseCaseProvider;
    this.setAuthInfoNumUseCaseProvider = setAuthInfoNumUseCaseProvider;
  }

  public static RegisterUserUseCaseFactory create(CompanyAuthModule module, Provider<RegistrationSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider, Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider) {
    return new RegisterUserUseCaseFactory(module, repositoryProvider, getDeviceFingerPrintUseCaseProvider, switchCompanyUseCaseProvider, setAuthInfoNumUseCaseProvider);
  }

  /**
   * Argument order must track provideCompanyAuthUseCase; a null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static RegisterUserUseCase provideInstance(CompanyAuthModule module, RegistrationSource repository, DeviceFingerprintProvider getDeviceFingerPrintUseCase, CompanyLookup switchCompanyUseCase, SaveAuthInfoUseCase setAuthInfoNumUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideCompanyAuthUseCase(repository, getDeviceFingerPrintUseCase, switchCompanyUseCase, setAuthInfoNumUseCase));
  }

  /**
   * Providers are evaluated left to right, and all four are called once per request.
   */
  @Override
  public RegisterUserUseCase get() {
    return provideInstance(module, repositoryProvider.get(), getDeviceFingerPrintUseCaseProvider.get(), switchCompanyUseCaseProvider.get(), setAuthInfoNumUseCaseProvider.get());
  }
}
