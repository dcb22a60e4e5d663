/*
 * Adapts DataModule.provideRemoteAuthRepository to a raw Provider. get() reads a sender from
 * queryProvider and a dispatcher from argsProvider, casts each one, and hands them with the stored
 * module to the static method. That method rejects a null result.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import contracts.RemoteAuthRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the RemoteAuthRepository that DataModule.provideRemoteAuthRepository builds from a
 * request sender and the default dispatcher.
 */
public final class RemoteAuthRepositoryFactory implements Provider {
    private final DataModule component;

    /**
     * Raw Provider whose value get() casts to ServerRequestSender, the first argument to the
     * module method.
     */
    private final Provider queryProvider;

    /**
     * Raw Provider whose value get() casts to DispatcherHolder.DefaultDispatcher, the second
     * argument.
     */
    private final Provider argsProvider;

    public RemoteAuthRepositoryFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static RemoteAuthRepositoryFactory create(DataModule component,
                                                    Provider queryProvider,
                                                    Provider argsProvider) {
        return new RemoteAuthRepositoryFactory(component, queryProvider, argsProvider);
    }

    public static RemoteAuthRepository provideRemoteAuthRepository(DataModule component,
                                                                  ServerRequestSender query,
                                                                  DispatcherHolder.DefaultDispatcher dispatcher) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException
        // before the cast is reached.
        return (RemoteAuthRepository) Preconditions.checkNotNullFromProvides(component.provideRemoteAuthRepository(query, dispatcher));
    }

    @Override
    public RemoteAuthRepository get() {
        // A provider yielding any other type throws ClassCastException here; queryProvider is read
        // and cast before argsProvider.
        return provideRemoteAuthRepository(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
