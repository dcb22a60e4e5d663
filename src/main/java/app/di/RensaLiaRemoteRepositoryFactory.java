package app.di;

import app.net.ServerRequestSender;
import biz.fenrerel.data.data_managers.booking_source.repository.RensaLiaRemoteRepository;
import D6.b_2;
import R6.a_2;

/**
 * Builds the RensaLiaRemoteRepository from a ServerRequestSender only. It takes the same
 * single input as BookingRemoteRepositoryFactory but calls a different module method.
 */
public final class RensaLiaRemoteRepositoryFactory implements a_2 {
    private final DataModule component;

    private final a_2 apiProvider;

    public RensaLiaRemoteRepositoryFactory(DataModule component, a_2 apiProvider) {
        this.component = component;
        this.apiProvider = apiProvider;
    }

    public static RensaLiaRemoteRepositoryFactory create(DataModule component,
                                                              a_2 apiProvider) {
        return new RensaLiaRemoteRepositoryFactory(component, apiProvider);
    }

    public static RensaLiaRemoteRepository provideRensaLiaRemoteRepository(
            DataModule component, ServerRequestSender api) {
        return (RensaLiaRemoteRepository) b_2.d(component.provideRensaLiaRemoteRepository(api));
    }

    @Override
    public RensaLiaRemoteRepository get() {
        return provideRensaLiaRemoteRepository(component, (ServerRequestSender) apiProvider.get());
    }
}
