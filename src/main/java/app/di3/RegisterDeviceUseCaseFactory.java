/*
 * Supplies RegisterDeviceUseCase objects. It passes an AuthSource and a DeviceFingerprintProvider,
 * both fetched from providers on each request, to AuthModule.provideAuthRefreshUseCase. A null
 * from the module is turned into an exception rather than returned.
 */
package app.di3;

import app.auth.RegisterDeviceUseCase;
import app.remote.AuthSource;
import dagger.internal.Preconditions;
import device.fingerprint.DeviceFingerprintProvider;
import javax.inject.Provider;

public final class RegisterDeviceUseCaseFactory implements Provider<RegisterDeviceUseCase> {
  private final AuthModule module;

  private final Provider<AuthSource> repositoryProvider;

  /**
   * Provides the DeviceFingerprintProvider passed as the second module argument.
   */
  private final Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider;

  /**
   * Does not touch either provider; resolution is deferred to get.
   */
  public RegisterDeviceUseCaseFactory(AuthModule module, Provider<AuthSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getDeviceFingerPrintUseCaseProvider = getDeviceFingerPrintUseCaseProvider;
  }

  public static RegisterDeviceUseCaseFactory create(AuthModule module, Provider<AuthSource> repositoryProvider, Provider<DeviceFingerprintProvider> getDeviceFingerPrintUseCaseProvider) {
    return new RegisterDeviceUseCaseFactory(module, repositoryProvider, getDeviceFingerPrintUseCaseProvider);
  }

  /**
   * Passes the repository first and the fingerprint provider second, as the module method expects;
   * null results throw NullPointerException.
   */
  public static RegisterDeviceUseCase provideInstance(AuthModule module, AuthSource repository, DeviceFingerprintProvider getDeviceFingerPrintUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthRefreshUseCase(repository, getDeviceFingerPrintUseCase));
  }

  /**
   * Both dependencies are looked up again on every call, so no RegisterDeviceUseCase is shared
   * through this factory.
   */
  @Override
  public RegisterDeviceUseCase get() {
    return provideInstance(module, repositoryProvider.get(), getDeviceFingerPrintUseCaseProvider.get());
  }
}
