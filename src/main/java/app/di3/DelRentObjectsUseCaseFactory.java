/*
 * Supplies a DelRentObjectsUseCase by handing a ListTypeObjectsRepository to
 * RentObjectModule.provideRentRepositoryUseCase. The repository is fetched from its provider only
 * when get() runs.
 */
package app.di3;

import app.rentobjects.DelRentObjectsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class DelRentObjectsUseCaseFactory implements Provider<DelRentObjectsUseCase> {
  private final RentObjectModule module;

  private final Provider<ListTypeObjectsRepository> repositoryProvider;

  public DelRentObjectsUseCaseFactory(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DelRentObjectsUseCaseFactory create(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    return new DelRentObjectsUseCaseFactory(module, repositoryProvider);
  }

  public static DelRentObjectsUseCase provideInstance(RentObjectModule module, ListTypeObjectsRepository repository) {
    // Throws NullPointerException when the module method returns null instead of passing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideRentRepositoryUseCase(repository));
  }

  @Override
  public DelRentObjectsUseCase get() {
    // A new provider lookup and module call happen on every invocation.
    return provideInstance(module, repositoryProvider.get());
  }
}
