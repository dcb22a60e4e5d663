/*
 * Builds a SetAuthFieldsUseCase over a LocalParamsRepository. get() pulls the repository from
 * repositoryProvider, then passes it to AppModule.provideSetAuthFieldsUseCase. The unqualified
 * LocalParamsRepository type is also what the Firebase token factory asks for, so both resolve the
 * same binding.
 */
package di;

import authstorage.SetAuthFieldsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class AppModule_ProvideSetAuthFieldsUseCaseFactory implements Provider<SetAuthFieldsUseCase> {
  private final AppModule module;

  private final Provider<LocalParamsRepository> repositoryProvider;

  public AppModule_ProvideSetAuthFieldsUseCaseFactory(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideSetAuthFieldsUseCaseFactory create(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    return new AppModule_ProvideSetAuthFieldsUseCaseFactory(module, repositoryProvider);
  }

  public static SetAuthFieldsUseCase provideInstance(AppModule module, LocalParamsRepository repository) {
    // checkNotNullFromProvides rejects a null use case.
    return Preconditions.checkNotNullFromProvides(module.provideSetAuthFieldsUseCase(repository));
  }

  @Override
  public SetAuthFieldsUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
