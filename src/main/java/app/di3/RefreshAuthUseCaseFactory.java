/*
 * Builds RefreshAuthUseCase objects, the widest dependency set in this package. It takes an
 * AuthSource, a GetAuthTokenUseCase, a DeviceFingerprintProvider, a GetFirebaseTokenUseCase, a
 * GetLastAuthInfoUseCase and a CompanyLookup. On each get call all six providers are queried, and
 * the values are passed in that order to AuthModule.provideAuthSessionUseCase.
 * GetLastAuthInfoUseCase is the type GetLastAuthInfoUseCaseFactory produces, so obtaining this
 * object resolves that chain too. A null module result is rejected with an exception.
 */
package app.di3;

import app.auth.GetAuthTokenUseCase;
import app.auth.GetLastAuthInfoUseCase;
import app.auth.RefreshAuthUseCase;
import app.remote.AuthSource;
import dagger.internal.Preconditions;
import device.fingerprint.CompanyLookup;
import device.fingerprint.DeviceFingerprintProvider;
import firebase.GetFirebaseTokenUseCase;
import javax.inject.Provider;

public final class RefreshAuthUseCaseFactory implements Provider<RefreshAuthUseCase> {
  private final AuthModule module;

  /**
   * Supplies the AuthSource, which is the first module argument.
   */
  private final Provider<AuthSource> authRepositoryProvider;

  private final Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider;

  /**
   * This provider yields a DeviceFingerprintProvider, whatever its field name suggests.
   */
  private final Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider;

  private final Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider;

  /**
   * Provides the same type that GetLastAuthInfoUseCaseFactory yields.
   */
  private final Provider<GetLastAuthInfoUseCase> getLastAuthInfoUseCaseProvider;

  /**
   * Provides the CompanyLookup, the last module argument.
   */
  private final Provider<CompanyLookup> switchCompanyUseCaseProvider;

  /**
   * Just stores the six providers; no dependency is resolved until get runs.
   */
  public RefreshAuthUseCaseFactory(AuthModule module, Provider<AuthSource> authRepositoryProvider, Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider, Provider<GetLastAuthInfoUseCase> getLastAuthInfoUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.getAuthTokenUseCaseProvider = getAuthTokenUseCaseProvider;
    this.getDeviceFingerPrintUseCaseProvider = getDeviceFingerPrintUseCaseProvider;
    this.getFirebaseTokenUseCaseProvider = getFirebaseTokenUseCaseProvider;
    this.getLastAuthInfoUseCaseProvider = getLastAuthInfoUseCaseProvider;
    this.switchCompanyUseCaseProvider = switchCompanyUseCaseProvider;
  }

  public static RefreshAuthUseCaseFactory create(AuthModule module, Provider<AuthSource> authRepositoryProvider, Provider<GetAuthTokenUseCase> getAuthTokenUseCaseProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider, Provider<GetFirebaseTokenUseCase> getFirebaseTokenUseCaseProvider, Provider<GetLastAuthInfoUseCase> getLastAuthInfoUseCaseProvider, Provider<CompanyLookup> switchCompanyUseCaseProvider) {
    return new RefreshAuthUseCaseFactory(module, authRepositoryProvider, getAuthTokenUseCaseProvider, getDeviceFingerPrintUseCaseProvider, getFirebaseTokenUseCaseProvider, getLastAuthInfoUseCaseProvider, switchCompanyUseCaseProvider);
  }

  /**
   * Argument order mirrors provideAuthSessionUseCase exactly; reordering parameters of distinct
   * types would not compile, but the order must still follow the module signature; null results
   * throw NullPointerException.
   */
  public static RefreshAuthUseCase provideInstance(AuthModule module, AuthSource authRepository, GetAuthTokenUseCase getAuthTokenUseCase, DeviceFingerprintProvider getDeviceFingerPrintUseCase, GetFirebaseTokenUseCase getFirebaseTokenUseCase, GetLastAuthInfoUseCase getLastAuthInfoUseCase, CompanyLookup switchCompanyUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthSessionUseCase(authRepository, getAuthTokenUseCase, getDeviceFingerPrintUseCase, getFirebaseTokenUseCase, getLastAuthInfoUseCase, switchCompanyUseCase));
  }

  /**
   * All six providers are evaluated left to right on each call, so an exception from an earlier
   * provider stops the later ones from being asked.
   */
  @Override
  public RefreshAuthUseCase get() {
    return provideInstance(module, authRepositoryProvider.get(), getAuthTokenUseCaseProvider.get(), getDeviceFingerPrintUseCaseProvider.get(), getFirebaseTokenUseCaseProvider.get(), getLastAuthInfoUseCaseProvider.get(), switchCompanyUseCaseProvider.get());
  }
}
