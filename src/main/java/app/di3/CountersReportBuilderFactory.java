package app.di3;

import D6.b_2;
import R6.a_2;
import android.content.Context;
import app.counters2.CountersReportBuilder;
import cache.GetRentObjectsCacheUseCase;
import counters.CounterDataSource;

/**
 * Supplies CountersReportBuilder objects. It holds a Context provider rather than a Context, so
 * the Context is obtained again on each get().
 */
public final class CountersReportBuilderFactory implements a_2<CountersReportBuilder> {
  private final BookingModule module;

  private final a_2<CounterDataSource> counterDataSourceProvider;

  private final a_2<Context> contextProvider;

  private final a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  public CountersReportBuilderFactory(BookingModule module,
      a_2<CounterDataSource> counterDataSourceProvider,
      a_2<Context> contextProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.module = module;
    this.counterDataSourceProvider = counterDataSourceProvider;
    this.contextProvider = contextProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static CountersReportBuilderFactory create(BookingModule module,
      a_2<CounterDataSource> counterDataSourceProvider, a_2<Context> contextProvider,
      a_2<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new CountersReportBuilderFactory(module, counterDataSourceProvider, contextProvider, getRentObjectsCacheUseCaseProvider);
  }

  /**
   * The parameter order has to match provideRentCounterUseCase: counter data source, then Context,
   * then the rent-objects cache use case.
   */
  public static CountersReportBuilder provideInstance(BookingModule module,
      CounterDataSource counterDataSource, Context context, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return b_2.d(module.provideRentCounterUseCase(counterDataSource, context, getRentObjectsCacheUseCase));
  }

  /**
   * Arguments are evaluated left to right, so the counter source provider is asked first and the
   * cache provider last. All three are asked again on every call.
   */
  @Override
  public CountersReportBuilder get() {
    return provideInstance(module, counterDataSourceProvider.get(), contextProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
