/*
 * Builds SwitchCompanyUseCase objects from a RemoteAuthRepository, a CompanyLookup and a
 * SaveAuthInfoUseCase, passed in that order to UserModule.provideCompanySwitchUseCase. By type,
 * CompanyLookupFactory can serve as the CompanyLookup provider, and the RemoteAuthRepository
 * provider type matches the one RemoteAuthUseCaseFactory takes. All three providers stay
 * unresolved until get() runs.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import contracts.RemoteAuthRepository;
import app.auth.SaveAuthInfoUseCase;
import app.usecase2.SwitchCompanyUseCase;
import device.fingerprint.CompanyLookup;

public final class SwitchCompanyUseCaseFactory implements Provider<SwitchCompanyUseCase> {
  private final UserModule module;

  private final Provider<RemoteAuthRepository> remoteAuthRepositoryProvider;

  private final Provider<CompanyLookup> companyLookupProvider;

  private final Provider<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider;

  public SwitchCompanyUseCaseFactory(UserModule module,
      Provider<RemoteAuthRepository> remoteAuthRepositoryProvider,
      Provider<CompanyLookup> companyLookupProvider,
      Provider<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider) {
    this.module = module;
    this.remoteAuthRepositoryProvider = remoteAuthRepositoryProvider;
    this.companyLookupProvider = companyLookupProvider;
    this.saveAuthInfoUseCaseProvider = saveAuthInfoUseCaseProvider;
  }

  public static SwitchCompanyUseCaseFactory create(UserModule module,
      Provider<RemoteAuthRepository> remoteAuthRepositoryProvider,
      Provider<CompanyLookup> companyLookupProvider,
      Provider<SaveAuthInfoUseCase> saveAuthInfoUseCaseProvider) {
    return new SwitchCompanyUseCaseFactory(module, remoteAuthRepositoryProvider, companyLookupProvider, saveAuthInfoUseCaseProvider);
  }

  /**
   * Static route for callers that already hold all three dependencies; a null from
   * provideCompanySwitchUseCase raises NullPointerException.
   */
  public static SwitchCompanyUseCase provideInstance(UserModule module,
      RemoteAuthRepository remoteAuthRepository, CompanyLookup companyLookup, SaveAuthInfoUseCase saveAuthInfoUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideCompanySwitchUseCase(remoteAuthRepository, companyLookup, saveAuthInfoUseCase));
  }

  /**
   * Providers are asked left to right: repository, then lookup, then the save use case. If one
   * throws, the later ones are not asked.
   */
  @Override
  public SwitchCompanyUseCase get() {
    return provideInstance(module, remoteAuthRepositoryProvider.get(), companyLookupProvider.get(), saveAuthInfoUseCaseProvider.get());
  }
}
