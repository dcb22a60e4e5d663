package app.di;

import biz.fenrerel.data.data_managers.booking.database.BookingDaoProvider;
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository;
import D6.b_2;
import R6.a_2;

/**
 * Builds a BookingLocalRepository from the BookingDaoProvider that its single a_2 yields. That
 * provider is asked again on every get().
 */
public final class BookingLocalRepositoryFactory implements a_2 {
    private final DataModule component;

    private final a_2 daoProviderProvider;

    public BookingLocalRepositoryFactory(DataModule component, a_2 daoProviderProvider) {
        this.component = component;
        this.daoProviderProvider = daoProviderProvider;
    }

    public static BookingLocalRepositoryFactory create(DataModule component, a_2 daoProviderProvider) {
        return new BookingLocalRepositoryFactory(component, daoProviderProvider);
    }

    public static BookingLocalRepository provideBookingLocalRepository(DataModule component, BookingDaoProvider daoProvider) {
        return (BookingLocalRepository) b_2.d(component.provideBookingLocalRepository(daoProvider));
    }

    @Override
    public BookingLocalRepository get() {
        return provideBookingLocalRepository(component, (BookingDaoProvider) daoProviderProvider.get());
    }
}
