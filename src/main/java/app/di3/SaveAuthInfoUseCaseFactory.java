/*
 * Provides SaveAuthInfoUseCase objects. It hands a LocalParamsRepository to
 * LocalParamsModule.provideLocalParamsSetUseCase. It uses the same module and repository as the
 * last-auth-info factory but calls the module's setter-style method, and the result is what the
 * login and registration factories take as a dependency.
 */
package app.di3;

import app.auth.SaveAuthInfoUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class SaveAuthInfoUseCaseFactory implements Provider<SaveAuthInfoUseCase> {
  private final LocalParamsModule module;

  /**
   * Read once per get call; the constructor never resolves it.
   */
  private final Provider<LocalParamsRepository> localParamsRepositoryProvider;

  public SaveAuthInfoUseCaseFactory(LocalParamsModule module, Provider<LocalParamsRepository> localParamsRepositoryProvider) {
    this.module = module;
    this.localParamsRepositoryProvider = localParamsRepositoryProvider;
  }

  public static SaveAuthInfoUseCaseFactory create(LocalParamsModule module, Provider<LocalParamsRepository> localParamsRepositoryProvider) {
    return new SaveAuthInfoUseCaseFactory(module, localParamsRepositoryProvider);
  }

  /**
   * checkNotNullFromProvides returns the value unchanged or throws NullPointerException when it is
   * null.
   */
  public static SaveAuthInfoUseCase provideInstance(LocalParamsModule module, LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalParamsSetUseCase(localParamsRepository));
  }

  /**
   * A new module call happens on each request; instances are not reused here.
   */
  @Override
  public SaveAuthInfoUseCase get() {
    return provideInstance(module, localParamsRepositoryProvider.get());
  }
}
