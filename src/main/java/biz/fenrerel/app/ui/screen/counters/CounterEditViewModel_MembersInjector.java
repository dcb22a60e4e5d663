/*
 * Sets the two dependency fields of a CounterEditViewModel, a CounterRecordsLoader and a
 * GetRentObjectsCacheUseCase, through Dagger's MembersInjector contract. The constructor keeps one
 * Provider per dependency. Each injectMembers call asks those Providers for values, and the static
 * inject methods do the actual field writes, so those methods can also be called directly.
 */
package biz.fenrerel.app.ui.screen.counters;

import dagger.MembersInjector;

import app.rentobjects.GetRentObjectsCacheUseCase;

import app.counters2.CounterRecordsLoader;

public final class CounterEditViewModel_MembersInjector implements MembersInjector<CounterEditViewModel> {
  private final javax.inject.Provider<CounterRecordsLoader> saveCountersUseCaseProvider;

  private final javax.inject.Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider;

  public CounterEditViewModel_MembersInjector(
      javax.inject.Provider<CounterRecordsLoader> saveCountersUseCaseProvider,
      javax.inject.Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    this.saveCountersUseCaseProvider = saveCountersUseCaseProvider;
    this.getRentObjectsCacheUseCaseProvider = getRentObjectsCacheUseCaseProvider;
  }

  public static MembersInjector<CounterEditViewModel> create(
      javax.inject.Provider<CounterRecordsLoader> saveCountersUseCaseProvider,
      javax.inject.Provider<GetRentObjectsCacheUseCase> getRentObjectsCacheUseCaseProvider) {
    return new CounterEditViewModel_MembersInjector(saveCountersUseCaseProvider, getRentObjectsCacheUseCaseProvider);
  }

  @Override
  public void injectMembers(CounterEditViewModel instance) {
    // The loader is stored before the cache use case; if the second get() throws, the instance is
    // left with only the loader set.
    injectSaveCountersUseCase(instance, saveCountersUseCaseProvider.get());
    injectGetRentObjectsCacheUseCase(instance, getRentObjectsCacheUseCaseProvider.get());
  }

  public static void injectSaveCountersUseCase(CounterEditViewModel instance,
      CounterRecordsLoader saveCountersUseCase) {
    // The field named saveCountersUseCase receives a CounterRecordsLoader. Writing it directly
    // from this class needs that field to be visible within this package.
    instance.saveCountersUseCase = saveCountersUseCase;
  }

  public static void injectGetRentObjectsCacheUseCase(CounterEditViewModel instance,
      GetRentObjectsCacheUseCase getRentObjectsCacheUseCase) {
    instance.getRentObjectsCacheUseCase = getRentObjectsCacheUseCase;
  }
}
