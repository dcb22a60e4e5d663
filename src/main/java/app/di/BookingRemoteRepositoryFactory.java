package app.di;

import app.net.ServerRequestSender;
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository;
import D6.b_2;
import R6.a_2;

/**
 * Builds a BookingRemoteRepository from a ServerRequestSender alone. Unlike the use-case
 * factories, no dispatcher is passed to the module call.
 */
public final class BookingRemoteRepositoryFactory implements a_2 {
    private final DataModule component;

    private final a_2 apiProvider;

    public BookingRemoteRepositoryFactory(DataModule component, a_2 apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    public static BookingRemoteRepositoryFactory create(DataModule component,
                                                        a_2 apiProvider) {
        return new BookingRemoteRepositoryFactory(component, apiProvider);
    }

    public static BookingRemoteRepository provideBookingRemoteRepository(DataModule component,
                                                                         ServerRequestSender api) {
        return (BookingRemoteRepository) b_2.d(component.provideBookingRemoteRepository(api));
    }

    @Override
    public BookingRemoteRepository get() {
        return provideBookingRemoteRepository(component, (ServerRequestSender) apiProvider.get());
    }
}
