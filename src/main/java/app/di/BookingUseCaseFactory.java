/*
 * The static provideBookingUseCase forwards to DataModule.provideBookingDataManager rather than to
 * a module method of its own name, then casts the result to RensaLiaRepository. get() feeds it a
 * remote repository, a local repository and a dispatcher, each taken from its own raw Provider.
 * Its remote and local inputs are the same types that BookingRemoteRepositoryFactory and
 * BookingLocalRepositoryFactory produce.
 */
package app.di;

import app.booking.RensaLiaRepository;
import app.dispatch.DispatcherHolder;
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository;
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields a RensaLiaRepository that DataModule builds from a remote repository, a local
 * repository and the default dispatcher. Each input is fetched from its own Provider on every get().
 */
public final class BookingUseCaseFactory implements Provider {
    private final DataModule component;

    private final Provider remoteRepositoryProvider;

    private final Provider localRepositoryProvider;

    /**
     * Yields the DispatcherHolder.DefaultDispatcher; whatever the name suggests, get() casts its
     * value to that type.
     */
    private final Provider useCaseArgsProvider;

    public BookingUseCaseFactory(DataModule component, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider useCaseArgsProvider) {
        this.component = component;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.useCaseArgsProvider = useCaseArgsProvider;
    }

    public static BookingUseCaseFactory create(DataModule component, Provider remoteRepositoryProvider, Provider localRepositoryProvider, Provider useCaseArgsProvider) {
        return new BookingUseCaseFactory(component, remoteRepositoryProvider, localRepositoryProvider, useCaseArgsProvider);
    }

    public static RensaLiaRepository provideBookingUseCase(DataModule component, BookingRemoteRepository remoteRepository, BookingLocalRepository localRepository, DispatcherHolder.DefaultDispatcher dispatcher) {
        // checkNotNullFromProvides runs before the cast and throws NullPointerException on a null
        // module result. A non-null value of another type then fails the cast with
        // ClassCastException.
        return (RensaLiaRepository) Preconditions.checkNotNullFromProvides(component.provideBookingDataManager(remoteRepository, localRepository, dispatcher));
    }

    @Override
    public RensaLiaRepository get() {
        // Providers are asked in argument order: remote, then local, then dispatcher.
        return provideBookingUseCase(component, (BookingRemoteRepository) remoteRepositoryProvider.get(), (BookingLocalRepository) localRepositoryProvider.get(), (DispatcherHolder.DefaultDispatcher) useCaseArgsProvider.get());
    }
}
