package app.di3;

import D6.b_2;
import R6.a_2;
import imagefiles.SaveBookingDocImageFileUseCase;
import localdata.SourceH;

/**
 * Supplies SaveBookingDocImageFileUseCase objects. The SourceH provider is held unresolved, so
 * construction resolves no SourceH.
 */
public final class SaveBookingDocImageFileUseCaseFactory implements a_2<SaveBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final a_2<SourceH> provider;

  public SaveBookingDocImageFileUseCaseFactory(BookingModule module, a_2<SourceH> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SaveBookingDocImageFileUseCaseFactory create(BookingModule module, a_2<SourceH> provider) {
    return new SaveBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SourceH the caller already holds, skipping the provider.
   */
  public static SaveBookingDocImageFileUseCase provideInstance(BookingModule module,
      SourceH source) {
    return b_2.d(module.provideBookingFilterUseCase(source));
  }

  /**
   * Asks the provider again on every call. This class caches nothing.
   */
  @Override
  public SaveBookingDocImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
