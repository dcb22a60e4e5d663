/*
 * Supplies this file's token use case through BookingModule.provideBookingStatusUseCase, which
 * takes a LocalParamsRepository. The repository is resolved only in get(); construction and
 * create() just store the module and provider.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import firebase.GetFirebaseTokenUseCase;

public final class GetFirebaseTokenUseCaseFactory implements Provider<GetFirebaseTokenUseCase> {
  private final BookingModule module;

  private final Provider<LocalParamsRepository> provider;

  public GetFirebaseTokenUseCaseFactory(BookingModule module, Provider<LocalParamsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetFirebaseTokenUseCaseFactory create(BookingModule module,
      Provider<LocalParamsRepository> provider) {
    return new GetFirebaseTokenUseCaseFactory(module, provider);
  }

  /**
   * Lets a caller that already holds a LocalParamsRepository build the object without the
   * provider; the null check on the module result still applies.
   */
  public static GetFirebaseTokenUseCase provideInstance(BookingModule module,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingStatusUseCase(localParamsRepository));
  }

  @Override
  public GetFirebaseTokenUseCase get() {
    return provideInstance(module, provider.get());
  }
}
