package app.di3;

import D6.b_2;
import R6.a_2;
import app.rensalia.data.RensaLiaAdder;
import app.booking.RensaLiaRepository;

/**
 * Supplies RensaLiaAdder objects. The RensaLiaRepository provider is stored unresolved,
 * so building this factory resolves no repository.
 */
public final class RensaLiaAdderFactory implements a_2<RensaLiaAdder> {
  private final BookingModule module;

  private final a_2<RensaLiaRepository> provider;

  public RensaLiaAdderFactory(BookingModule module,
      a_2<RensaLiaRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaAdderFactory create(BookingModule module,
      a_2<RensaLiaRepository> provider) {
    return new RensaLiaAdderFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds, skipping the provider.
   */
  public static RensaLiaAdder provideInstance(BookingModule module,
      RensaLiaRepository rensaLiaRepository) {
    return b_2.d(module.provideRensaLiaListUseCase(rensaLiaRepository));
  }

  /**
   * Asks the provider again on every call. This factory keeps nothing between calls.
   */
  @Override
  public RensaLiaAdder get() {
    return provideInstance(module, provider.get());
  }
}
