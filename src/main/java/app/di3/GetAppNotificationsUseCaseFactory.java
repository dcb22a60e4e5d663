package app.di3;

import D6.b_2;
import R6.a_2;
import notifications.GetAppNotificationsUseCase;
import rentsource.RentSourceD;

/**
 * Supplies GetAppNotificationsUseCase objects. The RentSourceD provider is held unresolved, so no
 * source is resolved when this factory is built.
 */
public final class GetAppNotificationsUseCaseFactory implements a_2<GetAppNotificationsUseCase> {
  private final BookingModule module;

  private final a_2<RentSourceD> provider;

  public GetAppNotificationsUseCaseFactory(BookingModule module, a_2<RentSourceD> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetAppNotificationsUseCaseFactory create(BookingModule module,
      a_2<RentSourceD> provider) {
    return new GetAppNotificationsUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a RentSourceD the caller already holds, skipping the provider.
   */
  public static GetAppNotificationsUseCase provideInstance(BookingModule module,
      RentSourceD rentSource) {
    return b_2.d(module.provideBookingCountUseCase(rentSource));
  }

  /**
   * Asks the provider again on every call. This factory caches nothing.
   */
  @Override
  public GetAppNotificationsUseCase get() {
    return provideInstance(module, provider.get());
  }
}
