package app.di3;

import D6.b_2;
import R6.a_2;
import invitations.InvoiceUseCase;
import invoices.InvoiceRemoteSourceB;

/**
 * Supplies InvoiceUseCase objects. The InvoiceRemoteSourceB provider is stored unresolved and is
 * first asked in get().
 */
public final class InvoiceUseCaseFactory implements a_2<InvoiceUseCase> {
  private final UserModule module;

  private final a_2<InvoiceRemoteSourceB> provider;

  public InvoiceUseCaseFactory(UserModule module,
      a_2<InvoiceRemoteSourceB> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InvoiceUseCaseFactory create(UserModule module,
      a_2<InvoiceRemoteSourceB> provider) {
    return new InvoiceUseCaseFactory(module, provider);
  }

  /**
   * Builds the object from a source the caller already holds.
   */
  public static InvoiceUseCase provideInstance(UserModule module, InvoiceRemoteSourceB invoiceRemoteSource) {
    return b_2.d(module.provideUserPreferencesUseCase(invoiceRemoteSource));
  }

  /**
   * Asks the provider on every call. Nothing is cached.
   */
  @Override
  public InvoiceUseCase get() {
    return provideInstance(module, provider.get());
  }
}
