/*
 * Supplies GetLastAuthInfoUseCase objects on request. It takes a LocalParamsRepository from the
 * injected provider and passes it to LocalParamsModule.provideLocalParamsUseCase. If the module
 * returns null, the request fails with an exception rather than yielding null.
 */
package app.di3;

import app.auth.GetLastAuthInfoUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class GetLastAuthInfoUseCaseFactory implements Provider<GetLastAuthInfoUseCase> {
  private final LocalParamsModule module;

  private final Provider<LocalParamsRepository> localParamsRepositoryProvider;

  /**
   * Stores the arguments without checking them, so a null module or provider only fails later,
   * when get runs.
   */
  public GetLastAuthInfoUseCaseFactory(LocalParamsModule module, Provider<LocalParamsRepository> localParamsRepositoryProvider) {
    this.module = module;
    this.localParamsRepositoryProvider = localParamsRepositoryProvider;
  }

  public static GetLastAuthInfoUseCaseFactory create(LocalParamsModule module, Provider<LocalParamsRepository> localParamsRepositoryProvider) {
    return new GetLastAuthInfoUseCaseFactory(module, localParamsRepositoryProvider);
  }

  /**
   * Static entry that needs no factory instance; checkNotNullFromProvides throws
   * NullPointerException when the module method returns null.
   */
  public static GetLastAuthInfoUseCase provideInstance(LocalParamsModule module, LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalParamsUseCase(localParamsRepository));
  }

  /**
   * Nothing is cached here: each call asks the provider for a repository again and calls the
   * module method again.
   */
  @Override
  public GetLastAuthInfoUseCase get() {
    return provideInstance(module, localParamsRepositoryProvider.get());
  }
}
