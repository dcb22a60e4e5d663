/*
 * Provides GetUsersUseCase objects. On each request it fetches a UsersSource and passes it to
 * SettingsModule.provideSettingsUseCase, throwing if that returns null.
 */
package app.di3;

import app.invoice.UsersSource;
import app.users.GetUsersUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetUsersUseCaseFactory implements Provider<GetUsersUseCase> {
  private final SettingsModule module;

  /**
   * Supplies the UsersSource; it is read lazily, once per get call.
   */
  private final Provider<UsersSource> repositoryProvider;

  public GetUsersUseCaseFactory(SettingsModule module, Provider<UsersSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetUsersUseCaseFactory create(SettingsModule module, Provider<UsersSource> repositoryProvider) {
    return new GetUsersUseCaseFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides returns the value unchanged or throws NullPointerException on null.
   */
  public static GetUsersUseCase provideInstance(SettingsModule module, UsersSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideSettingsUseCase(repository));
  }

  @Override
  public GetUsersUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
