package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.users.GetUserPreferencesUseCase;
import app.invoice.InvoiceRemoteSourceB;

/**
 * Supplies GetUserPreferencesUseCase objects. The InvoiceRemoteSourceB provider is stored unresolved and is
 * first asked in get().
 */
public final class InvoiceUseCaseFactory implements Provider<GetUserPreferencesUseCase> {
  private final UserModule module;

  private final Provider<InvoiceRemoteSourceB> provider;

  public InvoiceUseCaseFactory(UserModule module,
      Provider<InvoiceRemoteSourceB> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InvoiceUseCaseFactory create(UserModule module,
      Provider<InvoiceRemoteSourceB> provider) {
    return new InvoiceUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a source the caller already holds.
   */
  public static GetUserPreferencesUseCase provideInstance(UserModule module, InvoiceRemoteSourceB invoiceRemoteSource) {
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferencesUseCase(invoiceRemoteSource));
  }

  /**
   * Asks the provider on every call. Nothing is cached.
   */
  @Override
  public GetUserPreferencesUseCase get() {
    return provideInstance(module, provider.get());
  }
}
