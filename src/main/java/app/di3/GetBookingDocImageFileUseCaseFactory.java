package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import imagefiles.GetBookingDocImageFileUseCase;
import localdata.SourceH;

/**
 * Supplies GetBookingDocImageFileUseCase objects. The SourceH provider is held unresolved, so no
 * SourceH is resolved when this factory is built.
 */
public final class GetBookingDocImageFileUseCaseFactory implements Provider<GetBookingDocImageFileUseCase> {
  private final BookingModule module;

  private final Provider<SourceH> provider;

  public GetBookingDocImageFileUseCaseFactory(BookingModule module, Provider<SourceH> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetBookingDocImageFileUseCaseFactory create(BookingModule module, Provider<SourceH> provider) {
    return new GetBookingDocImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a SourceH the caller already holds.
   */
  public static GetBookingDocImageFileUseCase provideInstance(BookingModule module, SourceH source) {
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
