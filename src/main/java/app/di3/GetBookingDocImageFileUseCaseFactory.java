package app.di3;

import D6.b_2;
import R6.a_2;
import imagefiles.GetBookingDocImageFileUseCase;
import localdata.SourceH;

/**
 * Supplies GetBookingDocImageFileUseCase objects. The SourceH provider is held unresolved, so no
 * SourceH is resolved when this factory is built.
 */
public final class GetBookingDocImageFileUseCaseFactory implements a_2<GetBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final a_2<SourceH> provider;

  public GetBookingDocImageFileUseCaseFactory(BookingModule module, a_2<SourceH> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetBookingDocImageFileUseCaseFactory create(BookingModule module, a_2<SourceH> provider) {
    return new GetBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SourceH the caller already holds.
   */
  public static GetBookingDocImageFileUseCase provideInstance(BookingModule module, SourceH source) {
    return b_2.d(module.provideBookingPriceUseCase(source));
  }

  /**
   * Asks the provider again on every call. Nothing is cached.
   */
  @Override
  public GetBookingDocImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
