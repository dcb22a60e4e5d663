/*
 * Adapts DataModule.provideRemoteUserRepository to a raw Provider. get() casts the value from
 * queryProvider to a ServerRequestSender and the value from argsProvider to a default dispatcher.
 * It then passes both to the static method, which null-checks the module's result.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import contracts.RemoteUserRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the RemoteUserRepository from DataModule.provideRemoteUserRepository, built from a
 * request sender and the default dispatcher.
 */
public final class RemoteUserRepositoryFactory implements Provider {
    private final DataModule component;

    /**
     * Untyped provider expected to yield a ServerRequestSender; only the cast in get() enforces
     * this.
     */
    private final Provider queryProvider;

    /**
     * Untyped provider expected to yield a DispatcherHolder.DefaultDispatcher, cast in get().
     */
    private final Provider argsProvider;

    public RemoteUserRepositoryFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static RemoteUserRepositoryFactory create(DataModule component, Provider queryProvider, Provider argsProvider) {
        return new RemoteUserRepositoryFactory(component, queryProvider, argsProvider);
    }

    public static RemoteUserRepository provideRemoteUserRepository(DataModule component,
                                                              ServerRequestSender query,
                                                              DispatcherHolder.DefaultDispatcher dispatcher) {
        // NullPointerException if provideRemoteUserRepository returns null; otherwise the object
        // is returned as a RemoteUserRepository.
        return (RemoteUserRepository) Preconditions.checkNotNullFromProvides(component.provideRemoteUserRepository(query, dispatcher));
    }

    @Override
    public RemoteUserRepository get() {
        // Arguments are cast in order, sender then dispatcher, so a wrong sender type fails before
        // argsProvider is even asked.
        return provideRemoteUserRepository(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
