/*
 * Builds GetUserPreferencesUseCase objects by calling UserModule.provideUserPreferencesUseCase
 * with a UsersSource. The module is fixed at construction and reused by every get() call.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.users.GetUserPreferencesUseCase;
import app.invoice.UsersSource;

/**
 * Supplies GetUserPreferencesUseCase objects. The UsersSource provider is stored unresolved and is
 * first asked in get().
 */
public final class InvoiceUseCaseFactory implements Provider<GetUserPreferencesUseCase> {
  private final UserModule module;

  private final Provider<UsersSource> provider;

  public InvoiceUseCaseFactory(UserModule module,
      Provider<UsersSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InvoiceUseCaseFactory create(UserModule module,
      Provider<UsersSource> provider) {
    return new InvoiceUseCaseFactory(module, provider);
  }

  /**
   * Takes a UsersSource the caller already holds and bypasses the provider; a null result from the
   * module triggers NullPointerException in checkNotNullFromProvides.
   */
  public static GetUserPreferencesUseCase provideInstance(UserModule module, UsersSource usersRemoteSource) {
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferencesUseCase(usersRemoteSource));
  }

  @Override
  public GetUserPreferencesUseCase get() {
    return provideInstance(module, provider.get());
  }
}
