/*
 * Supplies UpdateRentObjectUseCase objects by passing a ListTypeObjectsRepository, fetched from
 * its provider on each get call, to RentObjectModule.provideRentCalendarUseCase. A null result is
 * rejected with an exception.
 */
package app.di3;

import app.rentobjects.UpdateRentObjectUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rentobjects.ListTypeObjectsRepository;

public final class UpdateRentObjectUseCaseFactory implements Provider<UpdateRentObjectUseCase> {
  private final RentObjectModule module;

  /**
   * Supplies the ListTypeObjectsRepository; it is read lazily on each request.
   */
  private final Provider<ListTypeObjectsRepository> repositoryProvider;

  public UpdateRentObjectUseCaseFactory(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateRentObjectUseCaseFactory create(RentObjectModule module, Provider<ListTypeObjectsRepository> repositoryProvider) {
    return new UpdateRentObjectUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Returns the module's value or throws NullPointerException when it is null.
   */
  public static UpdateRentObjectUseCase provideInstance(RentObjectModule module, ListTypeObjectsRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideRentCalendarUseCase(repository));
  }

  /**
   * Nothing is cached, so each call repeats the provider lookup and the module call.
   */
  @Override
  public UpdateRentObjectUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
