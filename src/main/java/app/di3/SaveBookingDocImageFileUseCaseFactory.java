package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import imagefiles.SaveBookingDocImageFileUseCase;
import localdata.SourceH;

/**
 * Supplies SaveBookingDocImageFileUseCase objects. The SourceH provider is held unresolved, so
 * construction resolves no SourceH.
 */
public final class SaveBookingDocImageFileUseCaseFactory implements Provider<SaveBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final Provider<SourceH> provider;

  public SaveBookingDocImageFileUseCaseFactory(BookingModule module, Provider<SourceH> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveBookingDocImageFileUseCaseFactory create(BookingModule module, Provider<SourceH> provider) {
    return new SaveBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SourceH the caller already holds, skipping the provider.
   */
  public static SaveBookingDocImageFileUseCase provideInstance(BookingModule module,
      SourceH source) {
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
