/*
 * Dagger members injector that sets five dependencies on a RentObjectViewModel: use cases to look
 * up a rent object by id, update one, create one, and save and get its image file. Five providers
 * are captured when the injector is built. injectMembers pulls one value from each and hands it to
 * a static setter that assigns the view model's field directly. The static setters can also be
 * called alone to fill one field without an injector instance.
 */
package biz.fenrerel.app.ui.screen.rent_objects;

import app.files.GetRentObjectImageFileUseCase;
import app.files.SaveRentObjectImageFileUseCase;

import dagger.MembersInjector;

import app.rentobjects.GetRentObjectByIdUseCase;
import app.rentobjects.NewRentObjectUseCase;
import app.rentobjects.UpdateRentObjectUseCase;

import javax.inject.Provider;

public final class RentObjectViewModel_MembersInjector implements MembersInjector<RentObjectViewModel> {
  /**
   * One provider per injected field; injectMembers is the only method that reads them.
   */
  private final Provider<GetRentObjectByIdUseCase> getRentObjectByIdUseCaseProvider;

  private final Provider<UpdateRentObjectUseCase> updateRentObjectUseCaseProvider;

  private final Provider<NewRentObjectUseCase> newRentObjectUseCaseProvider;

  private final Provider<SaveRentObjectImageFileUseCase> saveRentObjectImageFileUseCaseProvider;

  private final Provider<GetRentObjectImageFileUseCase> getRentObjectImageFileUseCaseProvider;

  public RentObjectViewModel_MembersInjector(
      Provider<GetRentObjectByIdUseCase> getRentObjectByIdUseCaseProvider,
      Provider<UpdateRentObjectUseCase> updateRentObjectUseCaseProvider,
      Provider<NewRentObjectUseCase> newRentObjectUseCaseProvider,
      Provider<SaveRentObjectImageFileUseCase> saveRentObjectImageFileUseCaseProvider,
      Provider<GetRentObjectImageFileUseCase> getRentObjectImageFileUseCaseProvider) {
    // Stores the providers as given, with no null check. A null provider shows up as a
    // NullPointerException when injectMembers calls get on it.
    this.getRentObjectByIdUseCaseProvider = getRentObjectByIdUseCaseProvider;
    this.updateRentObjectUseCaseProvider = updateRentObjectUseCaseProvider;
    this.newRentObjectUseCaseProvider = newRentObjectUseCaseProvider;
    this.saveRentObjectImageFileUseCaseProvider = saveRentObjectImageFileUseCaseProvider;
    this.getRentObjectImageFileUseCaseProvider = getRentObjectImageFileUseCaseProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<RentObjectViewModel> create(
      Provider<GetRentObjectByIdUseCase> getRentObjectByIdUseCaseProvider,
      Provider<UpdateRentObjectUseCase> updateRentObjectUseCaseProvider,
      Provider<NewRentObjectUseCase> newRentObjectUseCaseProvider,
      Provider<SaveRentObjectImageFileUseCase> saveRentObjectImageFileUseCaseProvider,
      Provider<GetRentObjectImageFileUseCase> getRentObjectImageFileUseCaseProvider) {
    return new RentObjectViewModel_MembersInjector(getRentObjectByIdUseCaseProvider, updateRentObjectUseCaseProvider, newRentObjectUseCaseProvider, saveRentObjectImageFileUseCaseProvider, getRentObjectImageFileUseCaseProvider);
  }

  /**
   * Fetches and assigns the five values in a fixed order: by-id lookup, update, new, save image,
   * get image. If a get throws, the exception propagates; fields assigned before it stay set and
   * the ones after it stay unset.
   */
  @Override
  public void injectMembers(RentObjectViewModel instance) {
    injectGetRentObjectByIdUseCase(instance, getRentObjectByIdUseCaseProvider.get());
    injectUpdateRentObjectUseCase(instance, updateRentObjectUseCaseProvider.get());
    injectNewRentObjectUseCase(instance, newRentObjectUseCaseProvider.get());
    injectSaveRentObjectImageFileUseCase(instance, saveRentObjectImageFileUseCaseProvider.get());
    injectGetRentObjectImageFileUseCase(instance, getRentObjectImageFileUseCaseProvider.get());
  }

  /**
   * The static setters are ordered alphabetically, not in injectMembers order. Each one overwrites
   * its field with the argument, null included.
   */
  public static void injectGetRentObjectByIdUseCase(RentObjectViewModel instance,
      GetRentObjectByIdUseCase getRentObjectByIdUseCase) {
    instance.getRentObjectByIdUseCase = getRentObjectByIdUseCase;
  }

  public static void injectGetRentObjectImageFileUseCase(RentObjectViewModel instance,
      GetRentObjectImageFileUseCase getRentObjectImageFileUseCase) {
    instance.getRentObjectImageFileUseCase = getRentObjectImageFileUseCase;
  }

  public static void injectNewRentObjectUseCase(RentObjectViewModel instance,
      NewRentObjectUseCase newRentObjectUseCase) {
    instance.newRentObjectUseCase = newRentObjectUseCase;
  }

  public static void injectSaveRentObjectImageFileUseCase(RentObjectViewModel instance,
      SaveRentObjectImageFileUseCase saveRentObjectImageFileUseCase) {
    instance.saveRentObjectImageFileUseCase = saveRentObjectImageFileUseCase;
  }

  public static void injectUpdateRentObjectUseCase(RentObjectViewModel instance,
      UpdateRentObjectUseCase updateRentObjectUseCase) {
    instance.updateRentObjectUseCase = updateRentObjectUseCase;
  }
}
