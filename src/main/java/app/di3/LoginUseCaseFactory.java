/*
 * Assembles LoginUseCase objects from four dependencies: an AuthSource, a
 * DeviceFingerprintProvider, a CompanyLookup and a SaveAuthInfoUseCase, each held behind its own
 * provider. On each get call all four providers are queried. The values go, in that order, to
 * AuthModule.provideAuthUseCase, and a null result becomes an exception. The SaveAuthInfoUseCase
 * it needs is the type that SaveAuthInfoUseCaseFactory produces.
 */
package app.di3;

import app.auth.LoginUseCase;
import app.auth.SaveAuthInfoUseCase;
import app.remote.AuthSource;
import dagger.internal.Preconditions;
import device.fingerprint.CompanyLookup;
import device.fingerprint.DeviceFingerprintProvider;
import javax.inject.Provider;

public final class LoginUseCaseFactory implements Provider<LoginUseCase> {
  private final AuthModule module;

  private final Provider<AuthSource> repositoryProvider;

  /**
   * Despite the field name, this provider yields a DeviceFingerprintProvider.
   */
  private final Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider;

  /**
   * Supplies the CompanyLookup passed as the third argument to the module.
   */
  private final Provider<CompanyLookup> switchCompanyUseCaseProvider;

  /**
   * Supplies the SaveAuthInfoUseCase passed as the last argument to the module.
   */
  private final Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider;

  /**
   * Only stores the providers; none is resolved here, so a faulty dependency surfaces when get is
   * called.
   */
  public LoginUseCaseFactory(AuthModule module, Provider<AuthSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider, Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getDeviceFingerPrintUseCaseProvider = getDeviceFingerPrintUseCaseProvider;
    this.switchCompanyUseCaseProvider = switchCompanyUseCaseProvider;
    this.setAuthInfoNumUseCaseProvider = setAuthInfoNumUseCaseProvider;
  }

  public static LoginUseCaseFactory create(AuthModule module, Provider<AuthSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider, Provider<SaveAuthInfoUseCase> setAuthInfoNumUseCaseProvider) {
    return new LoginUseCaseFactory(module, repositoryProvider, getDeviceFingerPrintUseCaseProvider, switchCompanyUseCaseProvider, setAuthInfoNumUseCaseProvider);
  }

  /**
   * Parameter order must match provideAuthUseCase, because three of the arguments are distinct
   * types passed by position; a null result throws NullPointerException.
   */
  public static LoginUseCase provideInstance(AuthModule module, AuthSource repository, DeviceFingerprintProvider getDeviceFingerPrintUseCase, CompanyLookup switchCompanyUseCase, SaveAuthInfoUseCase setAuthInfoNumUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthUseCase(repository, getDeviceFingerPrintUseCase, switchCompanyUseCase, setAuthInfoNumUseCase));
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order, and all
   * four are asked anew on each call.
   */
  @Override
  public LoginUseCase get() {
    return provideInstance(module, repositoryProvider.get(), getDeviceFingerPrintUseCaseProvider.get(), switchCompanyUseCaseProvider.get(), setAuthInfoNumUseCaseProvider.get());
  }
}
