/*
 * Wraps a RensaLiaDaoProvider into a RensaLiaLocalRepository through
 * DatabaseModule.provideRensaLiaRepository. Calling get() resolves the DAO provider first, so any
 * exception thrown by provider.get() propagates out of get() before the module is called.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import biz.fenrerel.data.data_managers.booking_source.database.RensaLiaDaoProvider;
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaLocalRepository;

/**
 * Supplies RensaLiaLocalRepository objects. By type, a RensaLiaDaoProviderFactory can
 * serve as its provider, giving the chain database, then DAO provider, then repository.
 */
public final class RensaLiaLocalRepositoryFactory implements Provider<RensaLiaLocalRepository> {
  private final DatabaseModule module;

  private final Provider<RensaLiaDaoProvider> provider;

  public RensaLiaLocalRepositoryFactory(DatabaseModule module,
      Provider<RensaLiaDaoProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RensaLiaLocalRepositoryFactory create(DatabaseModule module,
      Provider<RensaLiaDaoProvider> provider) {
    return new RensaLiaLocalRepositoryFactory(module, provider);
  }

  /**
   * Static route that takes a RensaLiaDaoProvider directly; a null from provideRensaLiaRepository
   * becomes NullPointerException.
   */
  public static RensaLiaLocalRepository provideInstance(DatabaseModule module,
      RensaLiaDaoProvider rensaLiaDaoProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideRensaLiaRepository(rensaLiaDaoProvider));
  }

  /**
   * Nothing is cached, so each call rebuilds the result through the provider and the module.
   */
  @Override
  public RensaLiaLocalRepository get() {
    return provideInstance(module, provider.get());
  }
}
