/*
 * Produces NewRentObjectUseCase objects. Each request takes a ListTypeObjectsRepository from its
 * provider and calls RentObjectModule.provideRentFilterUseCase with it. A null result is turned
 * into an exception.
 */
package app.di3;

import app.rentobjects.NewRentObjectUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class NewRentObjectUseCaseFactory implements Provider<NewRentObjectUseCase> {
  private final RentObjectModule module;

  /**
   * Source of the ListTypeObjectsRepository, read once per get call.
   */
  private final Provider<ListTypeObjectsRepository> repositoryProvider;

  public NewRentObjectUseCaseFactory(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static NewRentObjectUseCaseFactory create(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    return new NewRentObjectUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException.
   */
  public static NewRentObjectUseCase provideInstance(RentObjectModule module, ListTypeObjectsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRentFilterUseCase(repository));
  }

  @Override
  public NewRentObjectUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
