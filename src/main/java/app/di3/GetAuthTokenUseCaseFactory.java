/*
 * Supplies a GetAuthTokenUseCase by passing a LocalParamsRepository to
 * AuthModule.provideAuthInfoUseCase. The repository provider is queried on each get() and the
 * module's result is null-checked.
 */
package app.di3;

import app.auth.GetAuthTokenUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class GetAuthTokenUseCaseFactory implements Provider<GetAuthTokenUseCase> {
  private final AuthModule module;

  private final Provider<LocalParamsRepository> repositoryProvider;

  public GetAuthTokenUseCaseFactory(AuthModule module, Provider<LocalParamsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetAuthTokenUseCaseFactory create(AuthModule module, Provider<LocalParamsRepository> repositoryProvider) {
    return new GetAuthTokenUseCaseFactory(module, repositoryProvider);
  }

  public static GetAuthTokenUseCase provideInstance(AuthModule module, LocalParamsRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if provideAuthInfoUseCase returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAuthInfoUseCase(repository));
  }

  @Override
  public GetAuthTokenUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
