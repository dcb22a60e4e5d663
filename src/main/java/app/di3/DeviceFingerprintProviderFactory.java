/*
 * Supplies DeviceFingerprintProvider objects built by MessagingModule.provideAppConfigUseCase from
 * an AppRepository and an AppBuildConfig. Both inputs stay behind providers until get() runs, and
 * the result type is the one GetTariffsUseCaseFactory expects for its second dependency.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.config.AppBuildConfig;
import app.config.AppRepository;
import device.fingerprint.DeviceFingerprintProvider;

public final class DeviceFingerprintProviderFactory implements Provider<DeviceFingerprintProvider> {
  private final MessagingModule module;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public DeviceFingerprintProviderFactory(MessagingModule module, Provider<AppRepository> appRepositoryProvider, Provider<AppBuildConfig> appBuildConfigProvider) {
    this.module = module;
    this.appRepositoryProvider = appRepositoryProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  public static DeviceFingerprintProviderFactory create(MessagingModule module,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    return new DeviceFingerprintProviderFactory(module, appRepositoryProvider, appBuildConfigProvider);
  }

  /**
   * The two arguments reach the module in the same order: repository first, build config second.
   */
  public static DeviceFingerprintProvider provideInstance(MessagingModule module,
      AppRepository appRepository, AppBuildConfig appBuildConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAppConfigUseCase(appRepository, appBuildConfig));
  }

  /**
   * Resolves the AppRepository before the AppBuildConfig, because Java evaluates arguments left to
   * right.
   */
  @Override
  public DeviceFingerprintProvider get() {
    return provideInstance(module, appRepositoryProvider.get(), appBuildConfigProvider.get());
  }
}
