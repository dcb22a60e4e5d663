/*
 * Supplies a RemoteParamsRepository built by DataModule.provideRemoteParamsRepository from a
 * ServerRequestSender and the default dispatcher. The static provideSettingsUseCase carries that
 * call under a different name and rejects a null result. get() resolves both inputs from raw
 * Providers first, on every call.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import params.RemoteParamsRepository;
import javax.inject.Provider;

public final class SettingsUseCaseFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    /**
     * Yields the DispatcherHolder.DefaultDispatcher, as the cast in get() requires.
     */
    private final Provider argsProvider;

    public SettingsUseCaseFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static SettingsUseCaseFactory create(DataModule component, Provider queryProvider, Provider argsProvider) {
        return new SettingsUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static RemoteParamsRepository provideSettingsUseCase(DataModule component, ServerRequestSender query,
                                                                DispatcherHolder.DefaultDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return (RemoteParamsRepository) Preconditions.checkNotNullFromProvides(component.provideRemoteParamsRepository(query, dispatcher));
    }

    @Override
    public RemoteParamsRepository get() {
        return provideSettingsUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
