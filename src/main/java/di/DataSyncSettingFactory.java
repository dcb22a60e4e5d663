/*
 * Supplies DataSyncSetting objects built by LocaleSettingsModule.provideDataSyncSetting from a
 * LocalParamsRepository. The constructor and create only store the module and provider; the
 * repository is first requested in get(), which passes it to the static provide, where a null from
 * the module becomes a NullPointerException.
 */
package di;

import app.di3.LocaleSettingsModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import params.LocalParamsRepository;
import sync.DataSyncSetting;

/**
 * Provides: DataSyncSetting
 * Depends on: LocalParamsRepository
 */
public final class DataSyncSettingFactory implements Provider<DataSyncSetting> {
  private final LocaleSettingsModule component;
  private final Provider<LocalParamsRepository> localparamsrepositoryProvider;

  public DataSyncSettingFactory(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static DataSyncSettingFactory create(LocaleSettingsModule component,
      Provider<LocalParamsRepository> localparamsrepositoryProvider) {
    return new DataSyncSettingFactory(component, localparamsrepositoryProvider);
  }

  public static DataSyncSetting provide(LocaleSettingsModule component,
      LocalParamsRepository localParamsRepository) {
    return Preconditions.checkNotNullFromProvides(component.provideDataSyncSetting(localParamsRepository));
  }

  /**
   * No result is cached, so every call asks the provider and the module again.
   */
  @Override
  public DataSyncSetting get() {
    return provide(component, localparamsrepositoryProvider.get());
  }
}
