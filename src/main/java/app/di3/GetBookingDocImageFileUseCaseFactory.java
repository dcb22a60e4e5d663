package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.files.GetBookingDocImageFileUseCase;
import photo.PhotoSource;

/**
 * Supplies GetBookingDocImageFileUseCase objects. The PhotoSource provider is held unresolved, so no
 * PhotoSource is resolved when this factory is built.
 */
public final class GetBookingDocImageFileUseCaseFactory implements Provider<GetBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final Provider<PhotoSource> provider;

  public GetBookingDocImageFileUseCaseFactory(BookingModule module, Provider<PhotoSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetBookingDocImageFileUseCaseFactory create(BookingModule module, Provider<PhotoSource> provider) {
    return new GetBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a PhotoSource the caller already holds.
   */
  public static GetBookingDocImageFileUseCase provideInstance(BookingModule module, PhotoSource source) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingPriceUseCase(source));
  }

  /**
   * Asks the provider again on every call. Nothing is cached.
   */
  @Override
  public GetBookingDocImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
