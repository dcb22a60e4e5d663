/*
 * Builds GetRentObjectsCacheUseCase objects by passing the RentObject-typed RensaLiaRepository to
 * RentObjectModule.provideRentSyncUseCase. It shares that dependency type with the other
 * RentObjectModule factories that take a RensaLiaRepository<RentObject>. A null result is rejected
 * with an exception.
 */
package app.di3;

import app.booking.RensaLiaRepository;
import app.rentobjects.GetRentObjectsCacheUseCase;
import biz.fenrerel.domain.entity.rent_objects.RentObject;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetRentObjectsCacheUseCaseFactory implements Provider<GetRentObjectsCacheUseCase> {
  private final RentObjectModule module;

  private final Provider<RensaLiaRepository<RentObject>> dataManagerProvider;

  /**
   * Only stores the module and provider; no dependency is resolved until get is called.
   */
  public GetRentObjectsCacheUseCaseFactory(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static GetRentObjectsCacheUseCaseFactory create(RentObjectModule module, Provider<RensaLiaRepository<RentObject>> dataManagerProvider) {
    return new GetRentObjectsCacheUseCaseFactory(module, dataManagerProvider);
  }

  /**
   * Usable without a factory instance, for example when the caller already holds a repository; a
   * null result throws NullPointerException.
   */
  public static GetRentObjectsCacheUseCase provideInstance(RentObjectModule module, RensaLiaRepository<RentObject> dataManager) {
    return Preconditions.checkNotNullFromProvides(module.provideRentSyncUseCase(dataManager));
  }

  @Override
  public GetRentObjectsCacheUseCase get() {
    return provideInstance(module, dataManagerProvider.get());
  }
}
