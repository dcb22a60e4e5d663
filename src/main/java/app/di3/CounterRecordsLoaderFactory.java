/*
 * Supplies CounterRecordsLoader objects via BookingModule.provideBookingListUseCase, given a
 * CounterDataSource. CountersReportBuilderFactory takes the same CounterDataSource provider type,
 * so both can draw on one source provider.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.counters2.CounterRecordsLoader;
import app.counters.CounterDataSource;

public final class CounterRecordsLoaderFactory implements Provider<CounterRecordsLoader> {
  private final BookingModule module;

  private final Provider<CounterDataSource> provider;

  public CounterRecordsLoaderFactory(BookingModule module, Provider<CounterDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CounterRecordsLoaderFactory create(BookingModule module,
      Provider<CounterDataSource> provider) {
    return new CounterRecordsLoaderFactory(module, provider);
  }

  /**
   * Static path for callers that already hold a CounterDataSource; it skips the provider but keeps
   * the null check on the module result.
   */
  public static CounterRecordsLoader provideInstance(BookingModule module,
      CounterDataSource counterDataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideBookingListUseCase(counterDataSource));
  }

  @Override
  public CounterRecordsLoader get() {
    return provideInstance(module, provider.get());
  }
}
