package app.di3;

import D6.b_2;
import R6.a_2;
import account.RemoteUserRepository;
import app.usecase2.RemoteUserUseCase;

/**
 * Supplies RemoteUserUseCase objects. The RemoteUserRepository provider is stored unresolved and
 * is first asked in get().
 */
public final class RemoteUserUseCaseFactory implements a_2<RemoteUserUseCase> {
  private final UserModule module;

  private final a_2<RemoteUserRepository> provider;

  public RemoteUserUseCaseFactory(UserModule module, a_2<RemoteUserRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RemoteUserUseCaseFactory create(UserModule module,
      a_2<RemoteUserRepository> provider) {
    return new RemoteUserUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds.
   */
  public static RemoteUserUseCase provideInstance(UserModule module, RemoteUserRepository remoteUserRepository) {
    return b_2.d(module.provideAccountStatusUseCase(remoteUserRepository));
  }

  /**
   * Asks the provider on every call, and this class keeps no instance.
   */
  @Override
  public RemoteUserUseCase get() {
    return provideInstance(module, provider.get());
  }
}
