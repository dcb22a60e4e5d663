/*
 * Supplies RemoteAuthUseCase objects from UserModule.provideAccountUseCase, given a
 * RemoteAuthRepository. SwitchCompanyUseCaseFactory takes the same RemoteAuthRepository provider
 * type as its first dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.RemoteAuthRepository;
import app.usecase2.RemoteAuthUseCase;

public final class RemoteAuthUseCaseFactory implements Provider<RemoteAuthUseCase> {
  private final UserModule module;

  private final Provider<RemoteAuthRepository> provider;

  public RemoteAuthUseCaseFactory(UserModule module, Provider<RemoteAuthRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoteAuthUseCaseFactory create(UserModule module,
      Provider<RemoteAuthRepository> provider) {
    return new RemoteAuthUseCaseFactory(module, provider);
  }

  public static RemoteAuthUseCase provideInstance(UserModule module, RemoteAuthRepository remoteAuthRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountUseCase(remoteAuthRepository));
  }

  /**
   * Resolves the repository and calls the module on every call; no result is kept.
   */
  @Override
  public RemoteAuthUseCase get() {
    return provideInstance(module, provider.get());
  }
}
