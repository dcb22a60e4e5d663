package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.files.GetRentObjectImageFileUseCase;
import photo.PhotoSource;

/**
 * Supplies GetRentObjectImageFileUseCase objects. The PhotoSource provider is stored unresolved and is
 * first asked in get().
 */
public final class GetRentObjectImageFileUseCaseFactory implements Provider<GetRentObjectImageFileUseCase> {
  private final BookingModule module;

  private final Provider<PhotoSource> provider;

  public GetRentObjectImageFileUseCaseFactory(BookingModule module, Provider<PhotoSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetRentObjectImageFileUseCaseFactory create(BookingModule module, Provider<PhotoSource> provider) {
    return new GetRentObjectImageFileUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a PhotoSource the caller already holds.
   */
  public static GetRentObjectImageFileUseCase provideInstance(BookingModule module,
      PhotoSource source) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingDetailsUseCase(source));
  }

  /**
   * Asks the provider on every call, and this class keeps no instance.
   */
  @Override
  public GetRentObjectImageFileUseCase get() {
    return provideInstance(module, provider.get());
  }
}
