package app.di3;

import D6.b_2;
import R6.a_2;
import app.rensalia.data.RensaLiaListLoader;
import app.booking.RensaLiaRepository;

/**
 * Supplies RensaLiaListLoader objects. The RensaLiaRepository provider is kept
 * unresolved, so building this factory resolves no repository.
 */
public final class RensaLiaListLoaderFactory implements a_2<RensaLiaListLoader> {
  private final BookingModule module;

  private final a_2<RensaLiaRepository> provider;

  public RensaLiaListLoaderFactory(BookingModule module,
      a_2<RensaLiaRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaListLoaderFactory create(BookingModule module,
      a_2<RensaLiaRepository> provider) {
    return new RensaLiaListLoaderFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds, without asking any provider.
   */
  public static RensaLiaListLoader provideInstance(BookingModule module,
      RensaLiaRepository rensaLiaRepository) {
    return b_2.d(module.provideRensaLiaUseCase(rensaLiaRepository));
  }

  /**
   * Asks the provider again on every call. This class holds no built instance between calls.
   */
  @Override
  public RensaLiaListLoader get() {
    return provideInstance(module, provider.get());
  }
}
