/*
 * Builds RensaLiaListLoader objects by passing a RensaLiaRepository to
 * BookingModule.provideRensaLiaUseCase. The module reference is fixed at construction and used by
 * every call.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rensalia.data.RensaLiaListLoader;
import app.booking.RensaLiaRepository;

/**
 * Supplies RensaLiaListLoader objects. The RensaLiaRepository provider is kept
 * unresolved, so building this factory resolves no repository.
 */
public final class RensaLiaListLoaderFactory implements Provider<RensaLiaListLoader> {
  private final BookingModule module;

  private final Provider<RensaLiaRepository> provider;

  public RensaLiaListLoaderFactory(BookingModule module,
      Provider<RensaLiaRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaListLoaderFactory create(BookingModule module,
      Provider<RensaLiaRepository> provider) {
    return new RensaLiaListLoaderFactory(module, provider);
  }

  /**
   * Callers that already hold a RensaLiaRepository can use this directly; the module result is
   * still checked for null.
   */
  public static RensaLiaListLoader provideInstance(BookingModule module,
      RensaLiaRepository rensaLiaRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaUseCase(rensaLiaRepository));
  }

  /**
   * Each call asks the provider again and calls provideRensaLiaUseCase again.
   */
  @Override
  public RensaLiaListLoader get() {
    return provideInstance(module, provider.get());
  }
}
