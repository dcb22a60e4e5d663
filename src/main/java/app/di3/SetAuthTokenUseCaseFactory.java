/*
 * Supplies SetAuthTokenUseCase objects, the type the logout factory depends on. Each request
 * passes a LocalParamsRepository to AuthModule.provideAuthSetTokenUseCase, and a null result
 * causes an exception.
 */
package app.di3;

import app.auth.SetAuthTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class SetAuthTokenUseCaseFactory implements Provider<SetAuthTokenUseCase> {
  private final AuthModule module;

  /**
   * The same repository type the LocalParamsModule factories use, here passed through AuthModule
   * instead.
   */
  private final Provider<LocalParamsRepository> repositoryProvider;

  public SetAuthTokenUseCaseFactory(AuthModule module, Provider<LocalParamsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SetAuthTokenUseCaseFactory create(AuthModule module, Provider<LocalParamsRepository> repositoryProvider) {
    return new SetAuthTokenUseCaseFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static SetAuthTokenUseCase provideInstance(AuthModule module, LocalParamsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthSetTokenUseCase(repository));
  }

  /**
   * Re-resolves the repository and rebuilds the use case on each call.
   */
  @Override
  public SetAuthTokenUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
