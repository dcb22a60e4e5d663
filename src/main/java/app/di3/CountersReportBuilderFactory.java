/*
 * Builds CountersReportBuilder objects from three dependencies, a CounterDataSource, an Android
 * Context and a GetRentObjectsCacheUseCase, which are passed to
 * BookingModule.provideRentCounterUseCase. The factory holds one provider per dependency and asks
 * none of them until get() runs. Constructing the factory or calling create() therefore only
 * stores references.
 */
package app.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import app.counters2.CountersReportBuilder;
import app.rentobjects.GetRentObjectsCacheUseCase;
import app.counters.CounterDataSource;

public final class CountersReportBuilderFactory implements Provider<CountersReportBuilder> {
  private final BookingModule module;

  private final Provider<CounterDataSource> counterDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  public CountersReportBuilderFactory(BookingModule module,
      Provider<CounterDataSource> counterDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.module = module;
    this.counterDataSourceProvider = counterDataSourceProvider;
    this.contextProvider = contextProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static CountersReportBuilderFactory create(BookingModule module,
      Provider<CounterDataSource> counterDataSourceProvider, Provider<Context> contextProvider,
      Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new CountersReportBuilderFactory(module, counterDataSourceProvider, contextProvider, getRentObjectsCacheUseCaseProvider);
  }

  /**
   * The argument order must match provideRentCounterUseCase: data source first, then context, then
   * the cache use case.
   */
  public static CountersReportBuilder provideInstance(BookingModule module,
      CounterDataSource counterDataSource, Context context, GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideRentCounterUseCase(counterDataSource, context, getRentObjectsCacheUseCase));
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order: counter
   * source, context, cache use case. If one of them throws, the later ones are not asked.
   */
  @Override
  public CountersReportBuilder get() {
    return provideInstance(module, counterDataSourceProvider.get(), contextProvider.get(), getRentObjectsCacheUseCaseProvider.get());
  }
}
