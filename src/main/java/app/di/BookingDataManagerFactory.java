/*
 * Dagger provider for the bookings' RensaLiaRepository. get() takes a BookingRemoteRepository, a
 * BookingLocalRepository and the default dispatcher, and passes them to
 * DataModule.provideBookingDataManager in that order. The constructor and create() keep remote
 * before local. Their providers have distinct generic types, so swapping the two does not compile.
 * Each get() fetches all three inputs afresh and calls the module again, since nothing is cached
 * here.
 */
package app.di;

import app.booking.RensaLiaRepository;
import app.dispatch.DispatcherHolder.DefaultDispatcher;
import biz.fenrerel.data.data_managers.booking.repository.BookingLocalRepository;
import biz.fenrerel.data.data_managers.booking.repository.BookingRemoteRepository;
import biz.fenrerel.domain.entity.booking.Booking;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookingDataManagerFactory implements Provider<RensaLiaRepository<Booking>> {
  private final DataModule module;

  private final Provider<BookingRemoteRepository> remoteRepositoryProvider;

  private final Provider<BookingLocalRepository> localRepositoryProvider;

  private final Provider<DefaultDispatcher> getDispatcherProvider;

  public BookingDataManagerFactory(DataModule module, Provider<BookingRemoteRepository> remoteRepositoryProvider, Provider<BookingLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.getDispatcherProvider = getDispatcherProvider;
  }

  public static BookingDataManagerFactory create(DataModule module, Provider<BookingRemoteRepository> remoteRepositoryProvider, Provider<BookingLocalRepository> localRepositoryProvider, Provider<DefaultDispatcher> getDispatcherProvider) {
    return new BookingDataManagerFactory(module, remoteRepositoryProvider, localRepositoryProvider, getDispatcherProvider);
  }

  public static RensaLiaRepository<Booking> provideInstance(DataModule module, BookingRemoteRepository remoteRepository, BookingLocalRepository localRepository, DefaultDispatcher getDispatcher) {
    // checkNotNullFromProvides makes a null module result fail with NullPointerException instead
    // of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideBookingDataManager(remoteRepository, localRepository, getDispatcher));
  }

  @Override
  public RensaLiaRepository<Booking> get() {
    // The providers are queried in field order: remote, then local, then dispatcher.
    return provideInstance(module, remoteRepositoryProvider.get(), localRepositoryProvider.get(), getDispatcherProvider.get());
  }
}
