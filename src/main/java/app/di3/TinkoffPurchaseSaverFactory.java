package app.di3;

import D6.b_2;
import R6.a_2;
import app.purchases.TinkoffPurchaseSaver;
import billing.PurchasesRepository;

/**
 * Supplies TinkoffPurchaseSaver objects. Construction only stores the provider, so no
 * PurchasesRepository is resolved when this factory is built.
 */
public final class TinkoffPurchaseSaverFactory implements a_2<TinkoffPurchaseSaver> {
  private final ProfileModule module;

  private final a_2<PurchasesRepository> provider;

  public TinkoffPurchaseSaverFactory(ProfileModule module, a_2<PurchasesRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TinkoffPurchaseSaverFactory create(ProfileModule module,
      a_2<PurchasesRepository> provider) {
    return new TinkoffPurchaseSaverFactory(module, provider);
  }

  /**
   * Builds the object from a repository the caller already holds, skipping the provider.
   */
  public static TinkoffPurchaseSaver provideInstance(ProfileModule module,
      PurchasesRepository purchasesRepository) {
    return b_2.d(module.provideProfileStatusUseCase(purchasesRepository));
  }

  /**
   * Asks the provider again on each call, and this class caches nothing.
   */
  @Override
  public TinkoffPurchaseSaver get() {
    return provideInstance(module, provider.get());
  }
}
