package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import remote.BookingDbSource;
import biz.fenrerel.data._base.database.DatabaseProvider;
import D6.b_2;
import R6.a_2;

/**
 * Yields a BookingDbSource built from a request sender, a DatabaseProvider and the default
 * dispatcher. It is the only factory here that takes both network and database inputs.
 */
public final class PricingUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 databaseProvider;

    private final a_2 argsProvider;

    /**
     * The slot order is query, then database, then dispatcher, matching the casts in get().
     * Exchanging the database and dispatcher providers compiles but throws ClassCastException on
     * get().
     */
    public PricingUseCaseFactory(DataModule component, a_2 queryProvider, a_2 databaseProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.databaseProvider = databaseProvider;
        this.argsProvider = argsProvider;
    }

    public static PricingUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 databaseProvider, a_2 argsProvider) {
        return new PricingUseCaseFactory(component, queryProvider, databaseProvider, argsProvider);
    }

    public static BookingDbSource providePricingUseCase(DataModule component, ServerRequestSender query,
                                                        DatabaseProvider databaseProvider,
                                                        DispatcherHolder.DefaultDispatcher dispatcher) {
        return (BookingDbSource) b_2.d(component.provideBookingDbSource(query, databaseProvider, dispatcher));
    }

    @Override
    public BookingDbSource get() {
        return providePricingUseCase(component, (ServerRequestSender) queryProvider.get(), (DatabaseProvider) databaseProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
