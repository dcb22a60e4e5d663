/*
 * Dagger members injector that sets three use-case fields on a RentObjectListViewModel that
 * already exists. One Provider per dependency is stored when the injector is built. injectMembers
 * takes one value from each provider and passes it to a static setter, which assigns the view
 * model's field directly. Other Dagger code can call these static setters on their own to set a
 * single field without an injector.
 */
package biz.fenrerel.app.ui.screen.rent_objects;

import dagger.MembersInjector;

import app.rentobjects.DelRentObjectsUseCase;
import app.rentobjects.GetRentObjectsUseCase;
import app.rentobjects.SortingRentObjectsUseCase;

import javax.inject.Provider;

public final class RentObjectListViewModel_MembersInjector implements MembersInjector<RentObjectListViewModel> {
  private final Provider<DelRentObjectsUseCase> delRentObjectsUseCaseProvider;

  private final Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider;

  private final Provider<SortingRentObjectsUseCase> sortingRentObjectsUseCaseProvider;

  public RentObjectListViewModel_MembersInjector(
      Provider<DelRentObjectsUseCase> delRentObjectsUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<SortingRentObjectsUseCase> sortingRentObjectsUseCaseProvider) {
    // The providers are only stored here; none of them is called until injectMembers runs.
    this.delRentObjectsUseCaseProvider = delRentObjectsUseCaseProvider;
    this.getRentObjectsUseCaseProvider = getRentObjectsUseCaseProvider;
    this.sortingRentObjectsUseCaseProvider = sortingRentObjectsUseCaseProvider;
  }

  /**
   * Static factory equal to the constructor. It adds no checks, so a null provider fails only
   * later, when injectMembers calls get on it.
   */
  public static MembersInjector<RentObjectListViewModel> create(
      Provider<DelRentObjectsUseCase> delRentObjectsUseCaseProvider,
      Provider<GetRentObjectsUseCase> getRentObjectsUseCaseProvider,
      Provider<SortingRentObjectsUseCase> sortingRentObjectsUseCaseProvider) {
    return new RentObjectListViewModel_MembersInjector(delRentObjectsUseCaseProvider, getRentObjectsUseCaseProvider, sortingRentObjectsUseCaseProvider);
  }

  /**
   * Calls get once on each provider, in delete, load, sort order. The target fields are assigned
   * from this class, so they must be visible from this package.
   */
  @Override
  public void injectMembers(RentObjectListViewModel instance) {
    injectDelRentObjectsUseCase(instance, delRentObjectsUseCaseProvider.get());
    injectGetRentObjectsUseCase(instance, getRentObjectsUseCaseProvider.get());
    injectSortingRentObjectsUseCase(instance, sortingRentObjectsUseCaseProvider.get());
  }

  /**
   * Assigns the value as given, null included, and replaces whatever the field held.
   */
  public static void injectDelRentObjectsUseCase(RentObjectListViewModel instance,
      DelRentObjectsUseCase delRentObjectsUseCase) {
    instance.delRentObjectsUseCase = delRentObjectsUseCase;
  }

  public static void injectGetRentObjectsUseCase(RentObjectListViewModel instance,
      GetRentObjectsUseCase getRentObjectsUseCase) {
    instance.getRentObjectsUseCase = getRentObjectsUseCase;
  }

  public static void injectSortingRentObjectsUseCase(RentObjectListViewModel instance,
      SortingRentObjectsUseCase sortingRentObjectsUseCase) {
    instance.sortingRentObjectsUseCase = sortingRentObjectsUseCase;
  }
}
