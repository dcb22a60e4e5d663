package biz.fenrerel.app.ui.screen.counters;

import C6.a_2;

import app.counters2.CountersReportBuilder;

/**
 * Fills one field, getCountersListUseCase, which must stay non-private and non-final in
 * CounterListViewModel.
 */
public final class CounterListViewModel_MembersInjector implements a_2<CounterListViewModel> {
  private final R6.a_2<CountersReportBuilder> getCountersListUseCaseProvider;

  public CounterListViewModel_MembersInjector(
      R6.a_2<CountersReportBuilder> getCountersListUseCaseProvider) {
    this.getCountersListUseCaseProvider = getCountersListUseCaseProvider;
  }

  public static a_2<CounterListViewModel> create(
      R6.a_2<CountersReportBuilder> getCountersListUseCaseProvider) {
    return new CounterListViewModel_MembersInjector(getCountersListUseCaseProvider);
  }

  @Override
  public void injectMembers(CounterListViewModel instance) {
    // get() is called once per injection, and the result is stored unchecked.
    injectGetCountersListUseCase(instance, getCountersListUseCaseProvider.get());
  }

  public static void injectGetCountersListUseCase(CounterListViewModel instance,
      CountersReportBuilder getCountersListUseCase) {
    instance.getCountersListUseCase = getCountersListUseCase;
  }
}
