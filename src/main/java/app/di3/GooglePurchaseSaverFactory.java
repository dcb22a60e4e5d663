/*
 * Supplies this file's purchase saver objects from ProfileModule.provideProfileSettingsUseCase,
 * given a PurchasesRepository. Another factory in this package takes the same PurchasesRepository
 * provider type and calls provideProfileStatusUseCase instead.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.purchases.GooglePurchaseSaver;
import purchases.PurchasesRepository;

public final class GooglePurchaseSaverFactory implements Provider<GooglePurchaseSaver> {
  private final ProfileModule module;

  private final Provider<PurchasesRepository> provider;

  public GooglePurchaseSaverFactory(ProfileModule module, Provider<PurchasesRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static GooglePurchaseSaverFactory create(ProfileModule module,
      Provider<PurchasesRepository> provider) {
    return new GooglePurchaseSaverFactory(module, provider);
  }

  public static GooglePurchaseSaver provideInstance(ProfileModule module,
      PurchasesRepository purchasesRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsUseCase(purchasesRepository));
  }

  /**
   * Resolves the repository and calls the module on each call; no object is kept between calls.
   */
  @Override
  public GooglePurchaseSaver get() {
    return provideInstance(module, provider.get());
  }
}
