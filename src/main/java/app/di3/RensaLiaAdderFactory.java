/*
 * Builds RensaLiaAdder objects by handing a RensaLiaRepository to
 * BookingModule.provideRensaLiaListUseCase. RensaLiaListLoaderFactory takes the same
 * RensaLiaRepository provider type but calls provideRensaLiaUseCase instead.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rensalia.data.RensaLiaAdder;
import app.booking.RensaLiaRepository;

/**
 * Supplies RensaLiaAdder objects. The RensaLiaRepository provider is stored unresolved,
 * so building this factory resolves no repository.
 */
public final class RensaLiaAdderFactory implements Provider<RensaLiaAdder> {
  private final BookingModule module;

  private final Provider<RensaLiaRepository> provider;

  public RensaLiaAdderFactory(BookingModule module,
      Provider<RensaLiaRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaAdderFactory create(BookingModule module,
      Provider<RensaLiaRepository> provider) {
    return new RensaLiaAdderFactory(module, provider);
  }

  /**
   * Static route for a caller that already holds a repository; checkNotNullFromProvides turns a
   * null module result into NullPointerException.
   */
  public static RensaLiaAdder provideInstance(BookingModule module,
      RensaLiaRepository rensaLiaRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaListUseCase(rensaLiaRepository));
  }

  /**
   * Each call asks the provider and the module anew.
   */
  @Override
  public RensaLiaAdder get() {
    return provideInstance(module, provider.get());
  }
}
