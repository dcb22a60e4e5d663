/*
 * Bridges the dependency graph to DataModule.provideBookingLocalRepository. A static entry point
 * checks the module result for null, and the instance get() feeds it the current
 * BookingDaoProvider.
 */
package app.di;

import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider;
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a BookingLocalRepository from the BookingDaoProvider that its single Provider yields. That
 * provider is asked again on every get().
 */
public final class BookingLocalRepositoryFactory implements Provider {
    private final DataModule component;

    /**
     * Raw Provider whose value must be a BookingDaoProvider, or the cast in get() throws
     * ClassCastException.
     */
    private final Provider daoProviderProvider;

    public BookingLocalRepositoryFactory(DataModule component, Provider daoProviderProvider) {
        this.component = component;
        this.daoProviderProvider = daoProviderProvider;
    }

    public static BookingLocalRepositoryFactory create(DataModule component, Provider daoProviderProvider) {
        return new BookingLocalRepositoryFactory(component, daoProviderProvider);
    }

    public static BookingLocalRepository provideBookingLocalRepository(DataModule component, BookingDaoProvider daoProvider) {
        // A null return from the module makes checkNotNullFromProvides throw NullPointerException.
        return (BookingLocalRepository) Preconditions.checkNotNullFromProvides(component.provideBookingLocalRepository(daoProvider));
    }

    @Override
    public BookingLocalRepository get() {
        return provideBookingLocalRepository(component, (BookingDaoProvider) daoProviderProvider.get());
    }
}
