package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.notifications.GetAppNotificationsUseCase;
import message.AppMessageSource;

/**
 * Supplies GetAppNotificationsUseCase objects. The AppMessageSource provider is held unresolved, so no
 * source is resolved when this factory is built.
 */
public final class GetAppNotificationsUseCaseFactory implements Provider<GetAppNotificationsUseCase> {
  private final BookingModule module;

  private final Provider<AppMessageSource> provider;

  public GetAppNotificationsUseCaseFactory(BookingModule module, Provider<AppMessageSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetAppNotificationsUseCaseFactory create(BookingModule module,
      Provider<AppMessageSource> provider) {
    return new GetAppNotificationsUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a AppMessageSource the caller already holds, skipping the provider.
   */
  public static GetAppNotificationsUseCase provideInstance(BookingModule module,
      AppMessageSource rentSource) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingCountUseCase(rentSource));
  }

  /**
   * Asks the provider again on every call. This factory caches nothing.
   */
  @Override
  public GetAppNotificationsUseCase get() {
    return provideInstance(module, provider.get());
  }
}
