/*
 * Supplies a BookingDbSource by delegating to DataModule.provideBookingDbSource. get() fetches a
 * ServerRequestSender, a DatabaseProvider and the default dispatcher from three raw Providers,
 * casts them and passes them to the static provider method, which rejects a null result. No
 * instance is retained, so each get() queries the Providers again and builds afresh.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import contracts.BookingDbSource;
import biz.fenrerel.data._base.database.DatabaseProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingDbSourceFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    private final Provider databaseProvider;

    /**
     * Despite the name, this supplies the DispatcherHolder.DefaultDispatcher; the cast in get()
     * throws ClassCastException for anything else.
     */
    private final Provider argsProvider;

    public BookingDbSourceFactory(DataModule component, Provider queryProvider, Provider databaseProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.databaseProvider = databaseProvider;
        this.argsProvider = argsProvider;
    }

    public static BookingDbSourceFactory create(DataModule component, Provider queryProvider, Provider databaseProvider, Provider argsProvider) {
        return new BookingDbSourceFactory(component, queryProvider, databaseProvider, argsProvider);
    }

    public static BookingDbSource provideBookingDbSource(DataModule component, ServerRequestSender query,
                                                        DatabaseProvider databaseProvider,
                                                        DispatcherHolder.DefaultDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module method returned null,
        // so callers never receive null.
        return (BookingDbSource) Preconditions.checkNotNullFromProvides(component.provideBookingDbSource(query, databaseProvider, dispatcher));
    }

    @Override
    public BookingDbSource get() {
        return provideBookingDbSource(component, (ServerRequestSender) queryProvider.get(), (DatabaseProvider) databaseProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
