/*
 * Supplies this file's purchase saver objects from ProfileModule.provideProfileStatusUseCase,
 * given a PurchasesRepository. The other PurchasesRepository-based factory in this package calls
 * provideProfileSettingsUseCase instead.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.purchases.TinkoffPurchaseSaver;
import purchases.PurchasesRepository;

public final class TinkoffPurchaseSaverFactory implements Provider<TinkoffPurchaseSaver> {
  private final ProfileModule module;

  private final Provider<PurchasesRepository> provider;

  public TinkoffPurchaseSaverFactory(ProfileModule module, Provider<PurchasesRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TinkoffPurchaseSaverFactory create(ProfileModule module,
      Provider<PurchasesRepository> provider) {
    return new TinkoffPurchaseSaverFactory(module, provider);
  }

  public static TinkoffPurchaseSaver provideInstance(ProfileModule module,
      PurchasesRepository purchasesRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileStatusUseCase(purchasesRepository));
  }

  /**
   * Resolves the repository and calls provideProfileStatusUseCase on every call; nothing is cached
   * here.
   */
  @Override
  public TinkoffPurchaseSaver get() {
    return provideInstance(module, provider.get());
  }
}
