package app.di;

import android.content.Context;
import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import counter.CounterDataSource;
import D6.b_2;
import R6.a_2;

/**
 * Yields a CounterDataSource that DataModule builds from a request sender, an Android Context and
 * the default dispatcher.
 */
public final class NotificationUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 contextProvider;

    private final a_2 argsProvider;

    /**
     * The providers are positional: request sender, then Context, then default dispatcher. get()
     * casts them in that order, so swapping the last two compiles but fails on the first get().
     */
    public NotificationUseCaseFactory(DataModule component, a_2 queryProvider, a_2 contextProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.contextProvider = contextProvider;
        this.argsProvider = argsProvider;
    }

    public static NotificationUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 contextProvider, a_2 argsProvider) {
        return new NotificationUseCaseFactory(component, queryProvider, contextProvider, argsProvider);
    }

    public static CounterDataSource provideNotificationUseCase(DataModule component, ServerRequestSender query,
                                                               Context context, DispatcherHolder.DefaultDispatcher dispatcher) {
        return (CounterDataSource) b_2.d(component.provideCounterDataSource(query, context, dispatcher));
    }

    @Override
    public CounterDataSource get() {
        return provideNotificationUseCase(component, (ServerRequestSender) queryProvider.get(), (Context) contextProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
