/*
 * Produces GetRentObjectsTypesUseCase objects. Each request fetches a ListTypeObjectsRepository
 * from its provider and hands it to RentObjectModule.provideRentPriceUseCase; a null return from
 * the module becomes a NullPointerException.
 */
package app.di3;

import app.rentobjects.GetRentObjectsTypesUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class GetRentObjectsTypesUseCaseFactory implements Provider<GetRentObjectsTypesUseCase> {
  private final RentObjectModule module;

  private final Provider<ListTypeObjectsRepository> repositoryProvider;

  public GetRentObjectsTypesUseCaseFactory(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetRentObjectsTypesUseCaseFactory create(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    return new GetRentObjectsTypesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so callers holding a repository can skip the provider; the not-null check applies on
   * this path as well.
   */
  public static GetRentObjectsTypesUseCase provideInstance(RentObjectModule module, ListTypeObjectsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRentPriceUseCase(repository));
  }

  /**
   * Each call re-resolves the repository and calls the module again; no instance is kept between
   * calls.
   */
  @Override
  public GetRentObjectsTypesUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
