/*
 * Dagger members injector for SettingsViewModel that fills ten fields. These are a
 * BooleanPreferenceStore, get and set use cases for the two ban settings on others' bookings, get
 * and set use cases for chess cell width in portrait and landscape, and a DataSyncSetting. Each
 * dependency arrives as a Provider at construction and is resolved only inside injectMembers.
 * injectMembers passes every value to a static setter that writes the field with a plain
 * assignment, so the target fields must be visible from this package. The static setters can also
 * be used alone to set one field.
 */
package biz.fenrerel.app.ui.screen.settings;

import dagger.MembersInjector;

import app.settings.GetBanChangeOthersBookingsUseCase;
import app.settings.GetBanOpenOthersBookingsUseCase;
import app.settings.GetChessCellWidthDpInLandscapeUseCase;
import app.settings.GetChessCellWidthDpInPortraitUseCase;
import app.settings.SetBanChangeOthersBookingsUseCase;
import app.settings.SetBanOpenOthersBookingsUseCase;
import app.settings.SetChessCellWidthDpInLandscapeUseCase;
import app.settings.SetChessCellWidthDpInPortraitUseCase;

import javax.inject.Provider;

import app.payment.BooleanPreferenceStore;

import sync.DataSyncSetting;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  /**
   * Supplies the BooleanPreferenceStore that injectSettings writes into the view model's settings
   * field.
   */
  private final Provider<BooleanPreferenceStore> settingsProvider;

  /**
   * The next four providers form get/set pairs for the two ban settings; reading and writing each
   * setting go through separate use cases.
   */
  private final Provider<GetBanChangeOthersBookingsUseCase> getBanChangeOthersBookingsUseCaseProvider;

  private final Provider<SetBanChangeOthersBookingsUseCase> setBanChangeOthersBookingsUseCaseProvider;

  private final Provider<GetBanOpenOthersBookingsUseCase> getBanOpenOthersBookingsUseCaseProvider;

  private final Provider<SetBanOpenOthersBookingsUseCase> setBanOpenOthersBookingsUseCaseProvider;

  /**
   * Portrait and landscape cell widths each have their own get/set pair, so each orientation is
   * resolved separately.
   */
  private final Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitUseCaseProvider;

  private final Provider<SetChessCellWidthDpInPortraitUseCase> setChessCellWidthDpInPortraitUseCaseProvider;

  private final Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeUseCaseProvider;

  private final Provider<SetChessCellWidthDpInLandscapeUseCase> setChessCellWidthDpInLandscapeUseCaseProvider;

  /**
   * Supplies the value for injectSsDataSyncSetting; injectMembers resolves it last.
   */
  private final Provider<DataSyncSetting> ssDataSyncSettingProvider;

  public SettingsViewModel_MembersInjector(Provider<BooleanPreferenceStore> settingsProvider,
      Provider<GetBanChangeOthersBookingsUseCase> getBanChangeOthersBookingsUseCaseProvider,
      Provider<SetBanChangeOthersBookingsUseCase> setBanChangeOthersBookingsUseCaseProvider,
      Provider<GetBanOpenOthersBookingsUseCase> getBanOpenOthersBookingsUseCaseProvider,
      Provider<SetBanOpenOthersBookingsUseCase> setBanOpenOthersBookingsUseCaseProvider,
      Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitUseCaseProvider,
      Provider<SetChessCellWidthDpInPortraitUseCase> setChessCellWidthDpInPortraitUseCaseProvider,
      Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeUseCaseProvider,
      Provider<SetChessCellWidthDpInLandscapeUseCase> setChessCellWidthDpInLandscapeUseCaseProvider,
      Provider<DataSyncSetting> ssDataSyncSettingProvider) {
    // Assignments only; no provider is called here, so building the injector resolves no
    // dependency.
    this.settingsProvider = settingsProvider;
    this.getBanChangeOthersBookingsUseCaseProvider = getBanChangeOthersBookingsUseCaseProvider;
    this.setBanChangeOthersBookingsUseCaseProvider = setBanChangeOthersBookingsUseCaseProvider;
    this.getBanOpenOthersBookingsUseCaseProvider = getBanOpenOthersBookingsUseCaseProvider;
    this.setBanOpenOthersBookingsUseCaseProvider = setBanOpenOthersBookingsUseCaseProvider;
    this.getChessCellWidthDpInPortraitUseCaseProvider = getChessCellWidthDpInPortraitUseCaseProvider;
    this.setChessCellWidthDpInPortraitUseCaseProvider = setChessCellWidthDpInPortraitUseCaseProvider;
    this.getChessCellWidthDpInLandscapeUseCaseProvider = getChessCellWidthDpInLandscapeUseCaseProvider;
    this.setChessCellWidthDpInLandscapeUseCaseProvider = setChessCellWidthDpInLandscapeUseCaseProvider;
    this.ssDataSyncSettingProvider = ssDataSyncSettingProvider;
  }

  /**
   * Static factory taking the same ten parameters, in the same order, as the constructor. All ten
   * provider types differ, so passing two arguments in swapped places fails to compile instead of
   * wiring the wrong field.
   */
  public static MembersInjector<SettingsViewModel> create(
      Provider<BooleanPreferenceStore> settingsProvider,
      Provider<GetBanChangeOthersBookingsUseCase> getBanChangeOthersBookingsUseCaseProvider,
      Provider<SetBanChangeOthersBookingsUseCase> setBanChangeOthersBookingsUseCaseProvider,
      Provider<GetBanOpenOthersBookingsUseCase> getBanOpenOthersBookingsUseCaseProvider,
      Provider<SetBanOpenOthersBookingsUseCase> setBanOpenOthersBookingsUseCaseProvider,
      Provider<GetChessCellWidthDpInPortraitUseCase> getChessCellWidthDpInPortraitUseCaseProvider,
      Provider<SetChessCellWidthDpInPortraitUseCase> setChessCellWidthDpInPortraitUseCaseProvider,
      Provider<GetChessCellWidthDpInLandscapeUseCase> getChessCellWidthDpInLandscapeUseCaseProvider,
      Provider<SetChessCellWidthDpInLandscapeUseCase> setChessCellWidthDpInLandscapeUseCaseProvider,
      Provider<DataSyncSetting> ssDataSyncSettingProvider) {
    return new SettingsViewModel_MembersInjector(settingsProvider, getBanChangeOthersBookingsUseCaseProvider, setBanChangeOthersBookingsUseCaseProvider, getBanOpenOthersBookingsUseCaseProvider, setBanOpenOthersBookingsUseCaseProvider, getChessCellWidthDpInPortraitUseCaseProvider, setChessCellWidthDpInPortraitUseCaseProvider, getChessCellWidthDpInLandscapeUseCaseProvider, setChessCellWidthDpInLandscapeUseCaseProvider, ssDataSyncSettingProvider);
  }

  /**
   * Resolves the ten providers one at a time, settings first and the sync setting last, with get
   * before set within each pair. If any get throws, the fields before it stay assigned and the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectSettings(instance, settingsProvider.get());
    injectGetBanChangeOthersBookingsUseCase(instance, getBanChangeOthersBookingsUseCaseProvider.get());
    injectSetBanChangeOthersBookingsUseCase(instance, setBanChangeOthersBookingsUseCaseProvider.get());
    injectGetBanOpenOthersBookingsUseCase(instance, getBanOpenOthersBookingsUseCaseProvider.get());
    injectSetBanOpenOthersBookingsUseCase(instance, setBanOpenOthersBookingsUseCaseProvider.get());
    injectGetChessCellWidthDpInPortraitUseCase(instance, getChessCellWidthDpInPortraitUseCaseProvider.get());
    injectSetChessCellWidthDpInPortraitUseCase(instance, setChessCellWidthDpInPortraitUseCaseProvider.get());
    injectGetChessCellWidthDpInLandscapeUseCase(instance, getChessCellWidthDpInLandscapeUseCaseProvider.get());
    injectSetChessCellWidthDpInLandscapeUseCase(instance, setChessCellWidthDpInLandscapeUseCaseProvider.get());
    injectSsDataSyncSetting(instance, ssDataSyncSettingProvider.get());
  }

  /**
   * Each static setter assigns its argument as is, null included, and replaces whatever the field
   * held before.
   */
  public static void injectGetBanChangeOthersBookingsUseCase(SettingsViewModel instance,
      GetBanChangeOthersBookingsUseCase getBanChangeOthersBookingsUseCase) {
    instance.getBanChangeOthersBookingsUseCase = getBanChangeOthersBookingsUseCase;
  }

  public static void injectGetBanOpenOthersBookingsUseCase(SettingsViewModel instance,
      GetBanOpenOthersBookingsUseCase getBanOpenOthersBookingsUseCase) {
    instance.getBanOpenOthersBookingsUseCase = getBanOpenOthersBookingsUseCase;
  }

  public static void injectGetChessCellWidthDpInLandscapeUseCase(SettingsViewModel instance,
      GetChessCellWidthDpInLandscapeUseCase getChessCellWidthDpInLandscapeUseCase) {
    instance.getChessCellWidthDpInLandscapeUseCase = getChessCellWidthDpInLandscapeUseCase;
  }

  public static void injectGetChessCellWidthDpInPortraitUseCase(SettingsViewModel instance,
      GetChessCellWidthDpInPortraitUseCase getChessCellWidthDpInPortraitUseCase) {
    instance.getChessCellWidthDpInPortraitUseCase = getChessCellWidthDpInPortraitUseCase;
  }

  public static void injectSetBanChangeOthersBookingsUseCase(SettingsViewModel instance,
      SetBanChangeOthersBookingsUseCase setBanChangeOthersBookingsUseCase) {
    instance.setBanChangeOthersBookingsUseCase = setBanChangeOthersBookingsUseCase;
  }

  public static void injectSetBanOpenOthersBookingsUseCase(SettingsViewModel instance,
      SetBanOpenOthersBookingsUseCase setBanOpenOthersBookingsUseCase) {
    instance.setBanOpenOthersBookingsUseCase = setBanOpenOthersBookingsUseCase;
  }

  public static void injectSetChessCellWidthDpInLandscapeUseCase(SettingsViewModel instance,
      SetChessCellWidthDpInLandscapeUseCase setChessCellWidthDpInLandscapeUseCase) {
    instance.setChessCellWidthDpInLandscapeUseCase = setChessCellWidthDpInLandscapeUseCase;
  }

  public static void injectSetChessCellWidthDpInPortraitUseCase(SettingsViewModel instance,
      SetChessCellWidthDpInPortraitUseCase setChessCellWidthDpInPortraitUseCase) {
    instance.setChessCellWidthDpInPortraitUseCase = setChessCellWidthDpInPortraitUseCase;
  }

  /**
   * Writes the preference store into the settings field; injectMembers makes this assignment
   * first.
   */
  public static void injectSettings(SettingsViewModel instance, BooleanPreferenceStore settings) {
    instance.settings = settings;
  }

  /**
   * Writes the DataSyncSetting into the ssDataSyncSetting field. injectMembers calls this last, so
   * the field stays unset if any earlier get throws.
   */
  public static void injectSsDataSyncSetting(SettingsViewModel instance,
      DataSyncSetting ssDataSyncSetting) {
    instance.ssDataSyncSetting = ssDataSyncSetting;
  }
}
