package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import D6.b_2;
import params.RemoteParamsRepository;
import R6.a_2;

/**
 * Yields the RemoteParamsRepository from DataModule.provideRemoteParamsRepository, built from a
 * request sender and the default dispatcher.
 */
public final class SettingsUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public SettingsUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static SettingsUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        return new SettingsUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static RemoteParamsRepository provideSettingsUseCase(DataModule component, ServerRequestSender query,
                                                                DispatcherHolder.DefaultDispatcher dispatcher) {
        return (RemoteParamsRepository) b_2.d(component.provideRemoteParamsRepository(query, dispatcher));
    }

    @Override
    public RemoteParamsRepository get() {
        return provideSettingsUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
