/*
 * Supplies RemoteUserUseCase objects from UserModule.provideAccountStatusUseCase, given a
 * RemoteUserRepository. The repository provider is not asked at construction, only in get().
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.RemoteUserRepository;
import app.usecase2.RemoteUserUseCase;

public final class RemoteUserUseCaseFactory implements Provider<RemoteUserUseCase> {
  private final UserModule module;

  private final Provider<RemoteUserRepository> provider;

  public RemoteUserUseCaseFactory(UserModule module, Provider<RemoteUserRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoteUserUseCaseFactory create(UserModule module,
      Provider<RemoteUserRepository> provider) {
    return new RemoteUserUseCaseFactory(module, provider);
  }

  /**
   * Static route that skips the provider; a null return from provideAccountStatusUseCase ends in
   * NullPointerException.
   */
  public static RemoteUserUseCase provideInstance(UserModule module, RemoteUserRepository remoteUserRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAccountStatusUseCase(remoteUserRepository));
  }

  @Override
  public RemoteUserUseCase get() {
    return provideInstance(module, provider.get());
  }
}
