/*
 * Provider of GetAuthFieldsUseCase: get fetches a LocalParamsRepository from repositoryProvider
 * and has AppModule wrap it in a new use case.
 */
package di;

import authstorage.GetAuthFieldsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;

public final class AppModule_ProvideGetAuthFieldsUseCaseFactory implements Provider<GetAuthFieldsUseCase> {
  private final AppModule module;

  private final Provider<LocalParamsRepository> repositoryProvider;

  public AppModule_ProvideGetAuthFieldsUseCaseFactory(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideGetAuthFieldsUseCaseFactory create(AppModule module, Provider<LocalParamsRepository> repositoryProvider) {
    return new AppModule_ProvideGetAuthFieldsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a repository; a null from the module throws.
   */
  public static GetAuthFieldsUseCase provideInstance(AppModule module, LocalParamsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetAuthFieldsUseCase(repository));
  }

  @Override
  public GetAuthFieldsUseCase get() {
    // The repository is requested on every get, so whether use cases share one repository depends
    // on how repositoryProvider is scoped, not on this class.
    return provideInstance(module, repositoryProvider.get());
  }
}
