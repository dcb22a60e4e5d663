/*
 * Part of the dependency wiring: the static provideBookingQuery calls the module and rejects null,
 * while get() first resolves its two inputs from raw Providers. Each get() builds a new result,
 * and nothing is stored between calls.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import contract.ReportContract;

/**
 * Yields the ReportContract.Store returned by DataModule.provideBookingQuery, built from a request
 * sender and the default dispatcher, despite the class name.
 */
public final class BookingQueryUseCaseFactory implements Provider {
    private final DataModule component;

    /**
     * Must yield a ServerRequestSender; this is checked only by the cast in get().
     */
    private final Provider queryProvider;

    /**
     * Must yield the DispatcherHolder.DefaultDispatcher; a mismatched type surfaces as
     * ClassCastException in get().
     */
    private final Provider argsProvider;

    public BookingQueryUseCaseFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static BookingQueryUseCaseFactory create(DataModule component, Provider queryProvider, Provider argsProvider) {
        return new BookingQueryUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static ReportContract.Store provideBookingQuery(DataModule component, ServerRequestSender query,
                                                          DispatcherHolder.DefaultDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null.
        return (ReportContract.Store) Preconditions.checkNotNullFromProvides(component.provideBookingQuery(query, dispatcher));
    }

    @Override
    public ReportContract.Store get() {
        return provideBookingQuery(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
