/*
 * Yields a SetUserAccessUseCase by handing the UsersRepository from repositoryProvider to
 * AppModule.provideSetUserAccessUseCase. UsersRepository is the type that
 * AppModule_ProvideUsersRepositoryFactory produces from a ServerRequestSender and a
 * DefaultDispatcher.
 */
package di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.UsersRepository;
import userusecase.SetUserAccessUseCase;

public final class AppModule_ProvideSetUserAccessUseCaseFactory implements Provider<SetUserAccessUseCase> {
  private final AppModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public AppModule_ProvideSetUserAccessUseCaseFactory(AppModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AppModule_ProvideSetUserAccessUseCaseFactory create(AppModule module, Provider<UsersRepository> repositoryProvider) {
    return new AppModule_ProvideSetUserAccessUseCaseFactory(module, repositoryProvider);
  }

  public static SetUserAccessUseCase provideInstance(AppModule module, UsersRepository repository) {
    // A null from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(module.provideSetUserAccessUseCase(repository));
  }

  @Override
  public SetUserAccessUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
