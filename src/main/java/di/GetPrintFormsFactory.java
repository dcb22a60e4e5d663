package di;

import D6.b_2;
import R6.a_2;
import printing.GetPrintForms;
import query.QueryStore;

/**
 * Provides: GetPrintForms
 * Depends on: QueryStore
 */
public final class GetPrintFormsFactory implements a_2<GetPrintForms> {
  private final AppComponent component;
  private final a_2<QueryStore> queryStoreProvider;

  /**
   * Keeps the QueryStore provider uncalled until get().
   */
  public GetPrintFormsFactory(AppComponent component, a_2<QueryStore> queryStoreProvider) {
    this.component = component;
    this.queryStoreProvider = queryStoreProvider;
  }

  public static GetPrintFormsFactory create(AppComponent component,
      a_2<QueryStore> queryStoreProvider) {
    return new GetPrintFormsFactory(component, queryStoreProvider);
  }

  public static GetPrintForms provide(AppComponent component, QueryStore queryStore) {
    // Static, so a QueryStore already at hand is enough to build GetPrintForms.
    return b_2.d(component.provideGetPrintForms(queryStore));
  }

  @Override
  public GetPrintForms get() {
    // Queries the provider on each call.
    return provide(component, queryStoreProvider.get());
  }
}
