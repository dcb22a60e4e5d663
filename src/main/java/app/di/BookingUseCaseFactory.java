package app.di;

import app.booking.RensaLiaRepository;
import app.dispatch.DispatcherHolder;
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository;
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository;
import D6.b_2;
import R6.a_2;

/**
 * Yields a RensaLiaRepository that DataModule builds from a remote repository, a local
 * repository and the default dispatcher. Each input is fetched from its own a_2 on every get().
 */
public final class BookingUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 remoteRepositoryProvider;

    private final a_2 localRepositoryProvider;

    private final a_2 useCaseArgsProvider;

    /**
     * The providers are positional. get() casts them in order to BookingRemoteRepository,
     * BookingLocalRepository and DispatcherHolder.DefaultDispatcher, so swapped slots compile but
     * throw ClassCastException on the first get().
     */
    public BookingUseCaseFactory(DataModule component, a_2 remoteRepositoryProvider, a_2 localRepositoryProvider, a_2 useCaseArgsProvider) {
        this.component = component;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.useCaseArgsProvider = useCaseArgsProvider;
    }

    public static BookingUseCaseFactory create(DataModule component, a_2 remoteRepositoryProvider, a_2 localRepositoryProvider, a_2 useCaseArgsProvider) {
        return new BookingUseCaseFactory(component, remoteRepositoryProvider, localRepositoryProvider, useCaseArgsProvider);
    }

    public static RensaLiaRepository provideBookingUseCase(DataModule component, BookingRemoteRepository remoteRepository, BookingLocalRepository localRepository, DispatcherHolder.DefaultDispatcher dispatcher) {
        return (RensaLiaRepository) b_2.d(component.provideBookingUseCase(remoteRepository, localRepository, dispatcher));
    }

    @Override
    public RensaLiaRepository get() {
        return provideBookingUseCase(component, (BookingRemoteRepository) remoteRepositoryProvider.get(), (BookingLocalRepository) localRepositoryProvider.get(), (DispatcherHolder.DefaultDispatcher) useCaseArgsProvider.get());
    }
}
