/*
 * Supplies a CounterDataSource through DataModule.provideCounterDataSource, which needs a
 * ServerRequestSender, an Android Context and the default dispatcher. get() resolves these from
 * three raw Providers, casts them and passes them to the static method, which rejects null results
 * from the module. Nothing is kept between calls.
 */
package app.di;

import android.content.Context;
import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import app.counters.CounterDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CounterDataSourceFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    /**
     * Must yield an android.content.Context; a wrong type fails the cast in get().
     */
    private final Provider contextProvider;

    /**
     * Yields the DispatcherHolder.DefaultDispatcher, per the cast in get().
     */
    private final Provider argsProvider;

    public CounterDataSourceFactory(DataModule component, Provider queryProvider, Provider contextProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.contextProvider = contextProvider;
        this.argsProvider = argsProvider;
    }

    public static CounterDataSourceFactory create(DataModule component, Provider queryProvider, Provider contextProvider, Provider argsProvider) {
        return new CounterDataSourceFactory(component, queryProvider, contextProvider, argsProvider);
    }

    public static CounterDataSource provideCounterDataSource(DataModule component, ServerRequestSender query,
                                                               Context context, DispatcherHolder.DefaultDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return (CounterDataSource) Preconditions.checkNotNullFromProvides(component.provideCounterDataSource(query, context, dispatcher));
    }

    @Override
    public CounterDataSource get() {
        return provideCounterDataSource(component, (ServerRequestSender) queryProvider.get(), (Context) contextProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
