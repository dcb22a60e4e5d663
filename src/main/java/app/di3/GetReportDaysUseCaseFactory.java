/*
 * Creates GetReportDaysUseCase objects by passing a ReportContract.Store, taken from its provider,
 * to BookingDataModule.provideBookingDataUseCase. A null result causes an exception. The factory
 * keeps no result between requests.
 */
package app.di3;

import booking.facade.GetReportDaysUseCase;
import contract.ReportContract.Store;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GetReportDaysUseCaseFactory implements Provider<GetReportDaysUseCase> {
  private final BookingDataModule module;

  /**
   * Provider of the ReportContract.Store; it is read on every get call.
   */
  private final Provider<Store> repositoryProvider;

  public GetReportDaysUseCaseFactory(BookingDataModule module, Provider<Store> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetReportDaysUseCaseFactory create(BookingDataModule module, Provider<Store> repositoryProvider) {
    return new GetReportDaysUseCaseFactory(module, repositoryProvider);
  }

  /**
   * The not-null check turns a null from the module into a NullPointerException.
   */
  public static GetReportDaysUseCase provideInstance(BookingDataModule module, Store repository) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingDataUseCase(repository));
  }

  @Override
  public GetReportDaysUseCase get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
