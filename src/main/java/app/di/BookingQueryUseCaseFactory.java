package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import D6.b_2;
import R6.a_2;
import booking.BookingSourceMapper;

/**
 * Yields the BookingSourceMapper returned by DataModule.provideBookingQuery, built from a request
 * sender and the default dispatcher, despite the class name.
 */
public final class BookingQueryUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public BookingQueryUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static BookingQueryUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        return new BookingQueryUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static BookingSourceMapper provideBookingQuery(DataModule component, ServerRequestSender query,
                                                          DispatcherHolder.DefaultDispatcher dispatcher) {
        return (BookingSourceMapper) b_2.d(component.provideBookingQuery(query, dispatcher));
    }

    @Override
    public BookingSourceMapper get() {
        return provideBookingQuery(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
