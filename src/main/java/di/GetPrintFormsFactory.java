/*
 * Supplies GetPrintForms objects by passing a QueryStore to DocumentModule.provideGetPrintForms.
 * get() resolves the QueryStore provider and delegates to the static provide, which throws
 * NullPointerException through Preconditions.checkNotNullFromProvides if the module returns null.
 */
package di;

import app.di3.DocumentModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.printforms.GetPrintForms;
import app.query.QueryStore;

/**
 * Provides: GetPrintForms
 * Depends on: QueryStore
 */
public final class GetPrintFormsFactory implements Provider<GetPrintForms> {
  private final DocumentModule component;
  private final Provider<QueryStore> queryStoreProvider;

  public GetPrintFormsFactory(DocumentModule component, Provider<QueryStore> queryStoreProvider) {
    this.component = component;
    this.queryStoreProvider = queryStoreProvider;
  }

  public static GetPrintFormsFactory create(DocumentModule component,
      Provider<QueryStore> queryStoreProvider) {
    return new GetPrintFormsFactory(component, queryStoreProvider);
  }

  public static GetPrintForms provide(DocumentModule component, QueryStore queryStore) {
    return Preconditions.checkNotNullFromProvides(component.provideGetPrintForms(queryStore));
  }

  /**
   * Each call requests a QueryStore and calls the module again; no instance is kept.
   */
  @Override
  public GetPrintForms get() {
    return provide(component, queryStoreProvider.get());
  }
}
