package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import remote.RemoteAuthRepository;
import D6.b_2;
import R6.a_2;

/**
 * Yields the RemoteAuthRepository that DataModule.provideRemoteAuthRepository builds from a
 * request sender and the default dispatcher, whatever the availability naming suggests.
 */
public final class AvailabilityUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public AvailabilityUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static AvailabilityUseCaseFactory create(DataModule component,
                                                    a_2 queryProvider,
                                                    a_2 argsProvider) {
        return new AvailabilityUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static RemoteAuthRepository provideAvailabilityUseCase(DataModule component,
                                                                  ServerRequestSender query,
                                                                  DispatcherHolder.DefaultDispatcher dispatcher) {
        return (RemoteAuthRepository) b_2.d(component.provideRemoteAuthRepository(query, dispatcher));
    }

    @Override
    public RemoteAuthRepository get() {
        return provideAvailabilityUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
