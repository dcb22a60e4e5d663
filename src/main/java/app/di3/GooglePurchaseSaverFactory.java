package app.di3;

import D6.b_2;
import R6.a_2;
import app.purchases.GooglePurchaseSaver;
import billing.PurchasesRepository;

/**
 * Supplies GooglePurchaseSaver objects. Storing the provider rather than a repository means no
 * PurchasesRepository is resolved when this factory is built.
 */
public final class GooglePurchaseSaverFactory implements a_2<GooglePurchaseSaver> {
  private final ProfileModule module;

  private final a_2<PurchasesRepository> provider;

  public GooglePurchaseSaverFactory(ProfileModule module, a_2<PurchasesRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GooglePurchaseSaverFactory create(ProfileModule module,
      a_2<PurchasesRepository> provider) {
    return new GooglePurchaseSaverFactory(module, provider);
  }

  /**
   * Builds the object directly when the caller already holds a PurchasesRepository.
   */
  public static GooglePurchaseSaver provideInstance(ProfileModule module,
      PurchasesRepository purchasesRepository) {
    return b_2.d(module.provideProfileSettingsUseCase(purchasesRepository));
  }

  /**
   * Asks the provider again on each call. This class keeps no instance.
   */
  @Override
  public GooglePurchaseSaver get() {
    return provideInstance(module, provider.get());
  }
}
