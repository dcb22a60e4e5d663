package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.files.SaveBookingDocImageFileUseCase;
import photo.PhotoSource;

/**
 * Supplies SaveBookingDocImageFileUseCase objects. The PhotoSource provider is held unresolved, so
 * construction resolves no PhotoSource.
 */
public final class SaveBookingDocImageFileUseCaseFactory implements Provider<SaveBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final Provider<PhotoSource> provider;

  public SaveBookingDocImageFileUseCaseFactory(BookingModule module, Provider<PhotoSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveBookingDocImageFileUseCaseFactory create(BookingModule module, Provider<PhotoSource> provider) {
    return new SaveBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a PhotoSource the caller already holds, skipping the provider.
   */
  public static SaveBookingDocImageFileUseCase provideInstance(BookingModule module,
      PhotoSource source) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingFilterUseCase(source));
  }

  /**
   * Asks the provider again on every call. This class caches nothing.
   */
  @Override
  public SaveBookingDocImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
