package app.di3;

import D6.b_2;
import R6.a_2;
import account.RemoteAuthRepository;
import app.usecase2.RemoteAuthUseCase;

/**
 * Supplies RemoteAuthUseCase objects. The RemoteAuthRepository provider is stored unresolved and
 * is first asked in get().
 */
public final class RemoteAuthUseCaseFactory implements a_2<RemoteAuthUseCase> {
  private final UserModule module;

  private final a_2<RemoteAuthRepository> provider;

  public RemoteAuthUseCaseFactory(UserModule module, a_2<RemoteAuthRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoteAuthUseCaseFactory create(UserModule module,
      a_2<RemoteAuthRepository> provider) {
    return new RemoteAuthUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds.
   */
  public static RemoteAuthUseCase provideInstance(UserModule module, RemoteAuthRepository remoteAuthRepository) {
    return b_2.d(module.provideAccountUseCase(remoteAuthRepository));
  }

  /**
   * Asks the provider again on every call. Nothing is cached.
   */
  @Override
  public RemoteAuthUseCase get() {
    return provideInstance(module, provider.get());
  }
}
