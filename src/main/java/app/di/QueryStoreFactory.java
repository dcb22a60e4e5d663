/*
 * Supplies a QueryStore by passing a Context from contextProvider to
 * DataModule.provideQueryProvider. get() repeats the lookup and the module call each time it runs.
 */
package app.di;

import android.content.Context;
import app.query.QueryStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QueryStoreFactory implements Provider<QueryStore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public QueryStoreFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static QueryStoreFactory create(DataModule module, Provider<Context> contextProvider) {
    return new QueryStoreFactory(module, contextProvider);
  }

  public static QueryStore provideInstance(DataModule module, Context context) {
    // A null from provideQueryProvider raises NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.provideQueryProvider(context));
  }

  @Override
  public QueryStore get() {
    return provideInstance(module, contextProvider.get());
  }
}
