package app.di3;

import D6.b_2;
import R6.a_2;
import account.RemoteAuthRepository;
import app.auth.SaveAuthInfoUseCase;
import app.usecase2.SwitchCompanyUseCase;
import device.fingerprint.CompanyLookup;

/**
 * Supplies SwitchCompanyUseCase objects from three providers. By type, a CompanyLookupFactory can
 * serve as companyLookupProvider.
 */
public final class SwitchCompanyUseCaseFactory implements a_2<SwitchCompanyUseCase> {
  private final UserModule module;

  private final a_2<RemoteAuthRepository> remoteAuthRepositoryProvider;

  private final a_2<CompanyLookup> companyLookupProvider;

  private final a_2<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider;

  public SwitchCompanyUseCaseFactory(UserModule module,
      a_2<RemoteAuthRepository> remoteAuthRepositoryProvider,
      a_2<CompanyLookup> companyLookupProvider,
      a_2<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider) {
    this.module = module;
    this.remoteAuthRepositoryProvider = remoteAuthRepositoryProvider;
    this.companyLookupProvider = companyLookupProvider;
    this.saveAuthInfoUseCaseProvider = saveAuthInfoUseCaseProvider;
  }

  public static SwitchCompanyUseCaseFactory create(UserModule module,
      a_2<RemoteAuthRepository> remoteAuthRepositoryProvider,
      a_2<CompanyLookup> companyLookupProvider,
      a_2<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider) {
    return new SwitchCompanyUseCaseFactory(module, remoteAuthRepositoryProvider, companyLookupProvider, saveAuthInfoUseCaseProvider);
  }

  /**
   * The parameter order has to match provideCompanySwitchUseCase: remote auth repository, then
   * company lookup, then save-auth use case.
   */
  public static SwitchCompanyUseCase provideInstance(UserModule module,
      RemoteAuthRepository remoteAuthRepository, CompanyLookup companyLookup, SaveAuthInfoUseCase saveAuthInfoUseCase) {
    return b_2.d(module.provideCompanySwitchUseCase(remoteAuthRepository, companyLookup, saveAuthInfoUseCase));
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in this order: remote auth,
   * then company lookup, then save auth info. A failure in an earlier provider means the later
   * ones are never asked.
   */
  @Override
  public SwitchCompanyUseCase get() {
    return provideInstance(module, remoteAuthRepositoryProvider.get(), companyLookupProvider.get(), saveAuthInfoUseCaseProvider.get());
  }
}
