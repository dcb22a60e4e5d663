/*
 * Provides SortingRentObjectsUseCase objects. Each request takes a ListTypeObjectsRepository from
 * its provider and passes it to RentObjectModule.provideRentStatusUseCase. It uses the same
 * dependency as the other ListTypeObjectsRepository-based rent-object factories, and a null result
 * leads to an exception.
 */
package app.di3;

import app.rentobjects.SortingRentObjectsUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class SortingRentObjectsUseCaseFactory implements Provider<SortingRentObjectsUseCase> {
  private final RentObjectModule module;

  /**
   * Provider of the ListTypeObjectsRepository; it is resolved only inside get.
   */
  private final Provider<ListTypeObjectsRepository> repositoryProvider;

  public SortingRentObjectsUseCaseFactory(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SortingRentObjectsUseCaseFactory create(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    return new SortingRentObjectsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideRentStatusUseCase returns null.
   */
  public static SortingRentObjectsUseCase provideInstance(RentObjectModule module, ListTypeObjectsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRentStatusUseCase(repository));
  }

  /**
   * A new lookup and a new module call happen on each request; the factory holds no result.
   */
  @Override
  public SortingRentObjectsUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
