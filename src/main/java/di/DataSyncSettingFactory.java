package di;

import D6.b_2;
import R6.a_2;
import params.LocalParamsRepository;
import sync.DataSyncSetting;

/**
 * Provides: DataSyncSetting
 * Depends on: LocalParamsRepository
 */
public final class DataSyncSettingFactory implements a_2<DataSyncSetting> {
  private final HostComponent component;
  private final a_2<LocalParamsRepository> localparamsrepositoryProvider;

  /**
   * Only stores references; the repository is requested later, in get().
   */
  public DataSyncSettingFactory(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    this.component = component;
    this.localparamsrepositoryProvider = localparamsrepositoryProvider;
  }

  public static DataSyncSettingFactory create(HostComponent component,
      a_2<LocalParamsRepository> localparamsrepositoryProvider) {
    return new DataSyncSettingFactory(component, localparamsrepositoryProvider);
  }

  public static DataSyncSetting provide(HostComponent component,
      LocalParamsRepository localParamsRepository) {
    // Static so a DataSyncSetting can be built from an existing repository.
    return b_2.d(component.provideDataSyncSetting(localParamsRepository));
  }

  @Override
  public DataSyncSetting get() {
    // Nothing is cached; every call goes back to the provider.
    return provide(component, localparamsrepositoryProvider.get());
  }
}
