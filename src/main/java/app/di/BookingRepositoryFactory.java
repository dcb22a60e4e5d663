/*
 * Wiring for BookingRepository: get() resolves a ServerRequestSender and the default dispatcher
 * from two raw Providers and passes both to the static method. That method delegates to the module
 * and refuses a null result. A new module call happens on each get().
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.booking.BookingRepository;

/**
 * Yields the BookingRepository from DataModule.provideBookingRepository.
 */
public final class BookingRepositoryFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    /**
     * Supplies the DispatcherHolder.DefaultDispatcher, per the cast in get(); any other type
     * throws ClassCastException.
     */
    private final Provider argsProvider;

    public BookingRepositoryFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static BookingRepositoryFactory create(DataModule component, Provider queryProvider, Provider argsProvider) {
        return new BookingRepositoryFactory(component, queryProvider, argsProvider);
    }

    public static BookingRepository provideBookingRepository(DataModule component, ServerRequestSender query,
                                                              DispatcherHolder.DefaultDispatcher dispatcher) {
        // Throws NullPointerException through checkNotNullFromProvides if the module yields null.
        return (BookingRepository) Preconditions.checkNotNullFromProvides(component.provideBookingRepository(query, dispatcher));
    }

    @Override
    public BookingRepository get() {
        // Arguments are resolved left to right: the request sender first, then the dispatcher.
        return provideBookingRepository(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
