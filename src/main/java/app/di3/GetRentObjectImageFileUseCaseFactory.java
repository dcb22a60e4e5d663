package app.di3;

import D6.b_2;
import R6.a_2;
import imagefiles.GetRentObjectImageFileUseCase;
import localdata.SourceH;

/**
 * Supplies GetRentObjectImageFileUseCase objects. The SourceH provider is stored unresolved and is
 * first asked in get().
 */
public final class GetRentObjectImageFileUseCaseFactory implements a_2<GetRentObjectImageFileUseCase> {
  private final BookingModule module;

  private final a_2<SourceH> provider;

  public GetRentObjectImageFileUseCaseFactory(BookingModule module, a_2<SourceH> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetRentObjectImageFileUseCaseFactory create(BookingModule module, a_2<SourceH> provider) {
    return new GetRentObjectImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SourceH the caller already holds.
   */
  public static GetRentObjectImageFileUseCase provideInstance(BookingModule module,
      SourceH source) {
    return b_2.d(module.provideBookingDetailsUseCase(source));
  }

  /**
   * Asks the provider on every call, and this class keeps no instance.
   */
  @Override
  public GetRentObjectImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
