/*
 * Supplies a GetBanChangeOthersBookingsUseCase by passing a CompanySettingsRemoteDataSource to
 * LocaleSettingsModule.provideLocaleUseCase. GetBanOpenOthersBookingsUseCaseFactory takes the same
 * data source type but calls provideLocaleListUseCase instead. get() resolves the data source each
 * time it runs.
 */
package app.di3;

import app.settings.GetBanChangeOthersBookingsUseCase;
import dagger.internal.Preconditions;
import datasource.CompanySettingsRemoteDataSource;
import javax.inject.Provider;

public final class GetBanChangeOthersBookingsUseCaseFactory implements Provider<GetBanChangeOthersBookingsUseCase> {
  private final LocaleSettingsModule module;

  private final Provider<CompanySettingsRemoteDataSource> repositoryProvider;

  public GetBanChangeOthersBookingsUseCaseFactory(LocaleSettingsModule module, Provider<CompanySettingsRemoteDataSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetBanChangeOthersBookingsUseCaseFactory create(LocaleSettingsModule module, Provider<CompanySettingsRemoteDataSource> repositoryProvider) {
    return new GetBanChangeOthersBookingsUseCaseFactory(module, repositoryProvider);
  }

  public static GetBanChangeOthersBookingsUseCase provideInstance(LocaleSettingsModule module, CompanySettingsRemoteDataSource repository) {
    // Throws NullPointerException if provideLocaleUseCase returns null, so every returned use case
    // is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideLocaleUseCase(repository));
  }

  @Override
  public GetBanChangeOthersBookingsUseCase get() {
    // The data source provider is asked on every call; any reuse of the instance depends on that
    // provider.
    return provideInstance(module, repositoryProvider.get());
  }
}
