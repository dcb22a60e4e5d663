/*
 * Builds SaveRentObjectImageFileUseCase objects. It passes a PhotoSource from its provider to
 * BookingModule.provideBookingSearchUseCase, re-resolving it on each request. A null result from
 * the module is rejected with an exception.
 */
package app.di3;

import app.files.SaveRentObjectImageFileUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import photo.PhotoSource;

public final class SaveRentObjectImageFileUseCaseFactory implements Provider<SaveRentObjectImageFileUseCase> {
  private final BookingModule module;

  /**
   * Supplies the PhotoSource; it is looked up lazily, inside get.
   */
  private final Provider<PhotoSource> repositoryProvider;

  public SaveRentObjectImageFileUseCaseFactory(BookingModule module, Provider<PhotoSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static SaveRentObjectImageFileUseCaseFactory create(BookingModule module, Provider<PhotoSource> repositoryProvider) {
    return new SaveRentObjectImageFileUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from provideBookingSearchUseCase makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static SaveRentObjectImageFileUseCase provideInstance(BookingModule module, PhotoSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingSearchUseCase(repository));
  }

  @Override
  public SaveRentObjectImageFileUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
