/*
 * Supplies GetRentObjectsUseCase objects. It passes a RensaLiaRepository of RentObject, fetched
 * anew on each request, to RentObjectModule.provideRentDetailsUseCase. The module's result is
 * returned only if it is not null; otherwise an exception is thrown.
 */
package app.di3;

import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsUseCase;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetRentObjectsUseCaseFactory implements Provider<GetRentObjectsUseCase> {
  private final RentObjectModule module;

  /**
   * Provider of the RentObject-typed RensaLiaRepository, queried once per get call.
   */
  private final Provider<RensaLiaRepository<RentObject>> dataManagerProvider;

  public GetRentObjectsUseCaseFactory(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static GetRentObjectsUseCaseFactory create(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    return new GetRentObjectsUseCaseFactory(module, dataManagerProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when the module yields null.
   */
  public static GetRentObjectsUseCase provideInstance(RentObjectModule module, RensaLiaRepository<RentObject> dataManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRentDetailsUseCase(dataManager));
  }

  /**
   * Not memoised: two get calls mean two provider lookups and two module calls.
   */
  @Override
  public GetRentObjectsUseCase get() {
    return provideInstance(module, dataManagerProvider.get());
  }
}
