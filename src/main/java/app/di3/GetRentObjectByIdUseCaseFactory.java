/*
 * Hands out GetRentObjectByIdUseCase objects by pulling a RentObject-typed RensaLiaRepository from
 * its provider and passing it to RentObjectModule.provideRentListUseCase. Each get call runs that
 * whole path again, and a null from the module ends in an exception.
 */
package app.di3;

import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectByIdUseCase;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetRentObjectByIdUseCaseFactory implements Provider<GetRentObjectByIdUseCase> {
  private final RentObjectModule module;

  /**
   * Read only inside get, so any failure of this provider shows up at request time, not when the
   * factory is built.
   */
  private final Provider<RensaLiaRepository<RentObject>> dataManagerProvider;

  public GetRentObjectByIdUseCaseFactory(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static GetRentObjectByIdUseCaseFactory create(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    return new GetRentObjectByIdUseCaseFactory(module, dataManagerProvider);
  }

  /**
   * checkNotNullFromProvides returns the module's result unchanged or throws NullPointerException
   * when it is null.
   */
  public static GetRentObjectByIdUseCase provideInstance(RentObjectModule module, RensaLiaRepository<RentObject> dataManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRentListUseCase(dataManager));
  }

  @Override
  public GetRentObjectByIdUseCase get() {
    return provideInstance(module, dataManagerProvider.get());
  }
}
