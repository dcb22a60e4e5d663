package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import contracts.RemoteAuthRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the RemoteAuthRepository that DataModule.provideRemoteAuthRepository builds from a
 * request sender and the default dispatcher, whatever the availability naming suggests.
 */
public final class AvailabilityUseCaseFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    private final Provider argsProvider;

    public AvailabilityUseCaseFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static AvailabilityUseCaseFactory create(DataModule component,
                                                    Provider queryProvider,
                                                    Provider argsProvider) {
        return new AvailabilityUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static RemoteAuthRepository provideAvailabilityUseCase(DataModule component,
                                                                  ServerRequestSender query,
                                                                  DispatcherHolder.DefaultDispatcher dispatcher) {
        return (RemoteAuthRepository) Preconditions.checkNotNullFromProvides(component.provideRemoteAuthRepository(query, dispatcher));
    }

    @Override
    public RemoteAuthRepository get() {
        return provideAvailabilityUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
