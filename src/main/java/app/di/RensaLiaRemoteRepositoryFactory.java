/*
 * Dependency wiring for the RensaLia remote repository: the static method calls the module and
 * rejects null. get() obtains the ServerRequestSender from its Provider before delegating. No
 * instance is cached here.
 */
package app.di;

import app.net.ServerRequestSender;
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaRemoteRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the RensaLiaRemoteRepository from a ServerRequestSender only. It takes the same
 * single input as BookingRemoteRepositoryFactory but calls a different module method.
 */
public final class RensaLiaRemoteRepositoryFactory implements Provider {
    private final DataModule component;

    /**
     * Its value must be a ServerRequestSender; the cast in get() throws ClassCastException
     * otherwise.
     */
    private final Provider apiProvider;

    public RensaLiaRemoteRepositoryFactory(DataModule component, Provider apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    public static RensaLiaRemoteRepositoryFactory create(DataModule component,
                                                              Provider apiProvider) {
        return new RensaLiaRemoteRepositoryFactory(component, apiProvider);
    }

    public static RensaLiaRemoteRepository provideRensaLiaRemoteRepository(
            DataModule component, ServerRequestSender api) {
        // A null from the module is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return (RensaLiaRemoteRepository) Preconditions.checkNotNullFromProvides(component.provideRensaLiaRemoteRepository(api));
    }

    @Override
    public RensaLiaRemoteRepository get() {
        return provideRensaLiaRemoteRepository(component, (ServerRequestSender) apiProvider.get());
    }
}
