/*
 * Supplies a BookingRemoteRepository built by DataModule.provideBookingRemoteRepository from a
 * single ServerRequestSender. get() resolves that sender from its Provider, casts it and delegates
 * to the static method. The static method throws NullPointerException if the module returns null,
 * and no result is cached.
 */
package app.di;

import app.net.ServerRequestSender;
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingRemoteRepositoryFactory implements Provider {
    private final DataModule component;

    /**
     * Queried on every get(); its value must be a ServerRequestSender or the cast throws
     * ClassCastException.
     */
    private final Provider apiProvider;

    public BookingRemoteRepositoryFactory(DataModule component, Provider apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    public static BookingRemoteRepositoryFactory create(DataModule component,
                                                        Provider apiProvider) {
        return new BookingRemoteRepositoryFactory(component, apiProvider);
    }

    public static BookingRemoteRepository provideBookingRemoteRepository(DataModule component,
                                                                         ServerRequestSender api) {
        return (BookingRemoteRepository) Preconditions.checkNotNullFromProvides(component.provideBookingRemoteRepository(api));
    }

    @Override
    public BookingRemoteRepository get() {
        return provideBookingRemoteRepository(component, (ServerRequestSender) apiProvider.get());
    }
}
