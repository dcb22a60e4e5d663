/*
 * Supplies GetTariffsUseCase objects from BookingModule.provideDeviceBookingUseCase, which needs a
 * TariffDataSource and a DeviceFingerprintProvider. By type, DeviceFingerprintProviderFactory can
 * serve as the second provider, and the tariff provider type matches the one
 * FetchTariffsUseCaseFactory takes.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import tariffs.TariffDataSource;
import device.fingerprint.DeviceFingerprintProvider;
import app.usecase.GetTariffsUseCase;

public final class GetTariffsUseCaseFactory implements Provider<GetTariffsUseCase> {
  private final BookingModule module;

  private final Provider<TariffDataSource> tariffDataSourceProvider;

  /**
   * This field holds the provider, not a fingerprint object; it is asked only in get().
   */
  private final Provider<DeviceFingerprintProvider> deviceFingerprintProvider;

  public GetTariffsUseCaseFactory(BookingModule module,
      Provider<TariffDataSource> tariffDataSourceProvider,
      Provider<DeviceFingerprintProvider> deviceFingerprintProvider) {
    this.module = module;
    this.tariffDataSourceProvider = tariffDataSourceProvider;
    this.deviceFingerprintProvider = deviceFingerprintProvider;
  }

  public static GetTariffsUseCaseFactory create(BookingModule module,
      Provider<TariffDataSource> tariffDataSourceProvider,
      Provider<DeviceFingerprintProvider> deviceFingerprintProvider) {
    return new GetTariffsUseCaseFactory(module, tariffDataSourceProvider, deviceFingerprintProvider);
  }

  public static GetTariffsUseCase provideInstance(BookingModule module,
      TariffDataSource tariffDataSource, DeviceFingerprintProvider deviceFingerprint) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceBookingUseCase(tariffDataSource, deviceFingerprint));
  }

  /**
   * The tariff source is resolved first and the fingerprint second, following Java's left-to-right
   * argument order. If the first throws, the second is never asked.
   */
  @Override
  public GetTariffsUseCase get() {
    return provideInstance(module, tariffDataSourceProvider.get(), deviceFingerprintProvider.get());
  }
}
