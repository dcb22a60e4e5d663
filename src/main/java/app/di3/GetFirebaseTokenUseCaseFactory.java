package app.di3;

import D6.b_2;
import R6.a_2;
import localdata.LocalParamsRepository;
import pushtoken.GetFirebaseTokenUseCase;

/**
 * Supplies GetFirebaseTokenUseCase objects. The LocalParamsRepository provider is held unresolved,
 * so construction resolves no repository.
 */
public final class GetFirebaseTokenUseCaseFactory implements a_2<GetFirebaseTokenUseCase> {
  private final BookingModule module;

  private final a_2<LocalParamsRepository> provider;

  public GetFirebaseTokenUseCaseFactory(BookingModule module, a_2<LocalParamsRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GetFirebaseTokenUseCaseFactory create(BookingModule module,
      a_2<LocalParamsRepository> provider) {
    return new GetFirebaseTokenUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds, skipping the provider.
   */
  public static GetFirebaseTokenUseCase provideInstance(BookingModule module,
      LocalParamsRepository localParamsRepository) {
    return b_2.d(module.provideBookingStatusUseCase(localParamsRepository));
  }

  /**
   * Asks the provider again on every call. This factory keeps nothing.
   */
  @Override
  public GetFirebaseTokenUseCase get() {
    return provideInstance(module, provider.get());
  }
}
