/*
 * Supplies a GetBanOpenOthersBookingsUseCase by passing a CompanySettingsRemoteDataSource to
 * LocaleSettingsModule.provideLocaleListUseCase. It mirrors the ban-change factory except for the
 * module method it calls. The data source is fetched only when get() runs.
 */
package app.di3;

import app.settings.GetBanOpenOthersBookingsUseCase;
import dagger.internal.Preconditions;
import datasource.CompanySettingsRemoteDataSource;
import javax.inject.Provider;

public final class GetBanOpenOthersBookingsUseCaseFactory implements Provider<GetBanOpenOthersBookingsUseCase> {
  private final LocaleSettingsModule module;

  private final Provider<CompanySettingsRemoteDataSource> repositoryProvider;

  public GetBanOpenOthersBookingsUseCaseFactory(LocaleSettingsModule module, Provider<CompanySettingsRemoteDataSource> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetBanOpenOthersBookingsUseCaseFactory create(LocaleSettingsModule module, Provider<CompanySettingsRemoteDataSource> repositoryProvider) {
    return new GetBanOpenOthersBookingsUseCaseFactory(module, repositoryProvider);
  }

  public static GetBanOpenOthersBookingsUseCase provideInstance(LocaleSettingsModule module, CompanySettingsRemoteDataSource repository) {
    // checkNotNullFromProvides turns a null from provideLocaleListUseCase into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocaleListUseCase(repository));
  }

  @Override
  public GetBanOpenOthersBookingsUseCase get() {
    // Each invocation repeats the provider lookup and the module call; provideInstance can also be
    // used directly with a data source already in hand.
    return provideInstance(module, repositoryProvider.get());
  }
}
