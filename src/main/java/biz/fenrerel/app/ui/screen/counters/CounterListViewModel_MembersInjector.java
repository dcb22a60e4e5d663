/*
 * Injects a CountersReportBuilder into the getCountersListUseCase field of a CounterListViewModel
 * through Dagger's MembersInjector. injectMembers takes a value from the stored Provider each time
 * it runs and passes it to the static injectGetCountersListUseCase, which assigns it directly.
 */
package biz.fenrerel.app.ui.screen.counters;

import dagger.MembersInjector;

import app.counters2.CountersReportBuilder;

public final class CounterListViewModel_MembersInjector implements MembersInjector<CounterListViewModel> {
  private final javax.inject.Provider<CountersReportBuilder> getCountersListUseCaseProvider;

  public CounterListViewModel_MembersInjector(
      javax.inject.Provider<CountersReportBuilder> getCountersListUseCaseProvider) {
    this.getCountersListUseCaseProvider = getCountersListUseCaseProvider;
  }

  public static MembersInjector<CounterListViewModel> create(
      javax.inject.Provider<CountersReportBuilder> getCountersListUseCaseProvider) {
    return new CounterListViewModel_MembersInjector(getCountersListUseCaseProvider);
  }

  @Override
  public void injectMembers(CounterListViewModel instance) {
    // get() is called on every injectMembers call, not once at construction.
    injectGetCountersListUseCase(instance, getCountersListUseCaseProvider.get());
  }

  public static void injectGetCountersListUseCase(CounterListViewModel instance,
      CountersReportBuilder getCountersListUseCase) {
    // Stores the argument without checks, so a null argument is kept as null.
    instance.getCountersListUseCase = getCountersListUseCase;
  }
}
