package app.di3;

import D6.b_2;
import R6.a_2;
import app.counters2.CounterRecordsLoader;
import counters.CounterDataSource;

public final class CounterRecordsLoaderFactory implements a_2<CounterRecordsLoader> {
  private final BookingModule module;

  private final a_2<CounterDataSource> provider;

  public CounterRecordsLoaderFactory(BookingModule module, a_2<CounterDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CounterRecordsLoaderFactory create(BookingModule module,
      a_2<CounterDataSource> provider) {
    return new CounterRecordsLoaderFactory(module, provider);
  }

  public static CounterRecordsLoader provideInstance(BookingModule module,
      CounterDataSource counterDataSource) {
    return b_2.d(module.provideBookingListUseCase(counterDataSource));
  }

  @Override
  public CounterRecordsLoader get() {
    return provideInstance(module, provider.get());
  }
}
