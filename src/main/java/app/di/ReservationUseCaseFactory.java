package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import D6.b_2;
import R6.a_2;
import booking.BookingRepository;

/**
 * Yields the BookingRepository from DataModule.provideBookingRepository. The reservation naming
 * does not match the type or the module call.
 */
public final class ReservationUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public ReservationUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static ReservationUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        return new ReservationUseCaseFactory(component, queryProvider, argsProvider);
    }

    /**
     * Being static, this lets callers that already hold the sender and dispatcher build the
     * repository without a factory. The module result goes through b_2.d before the cast.
     */
    public static BookingRepository provideReservationUseCase(DataModule component, ServerRequestSender query,
                                                              DispatcherHolder.DefaultDispatcher dispatcher) {
        return (BookingRepository) b_2.d(component.provideBookingRepository(query, dispatcher));
    }

    @Override
    public BookingRepository get() {
        return provideReservationUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
