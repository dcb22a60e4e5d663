package app.di;

import app.dispatch.DispatcherHolder;
import app.telephony.ConfigurationProvider;
import app.telephony.TelephonyAccess;
import system.AppRepository;
import D6.b_2;
import R6.a_2;

/**
 * Yields an AppRepository from the IO dispatcher, a ConfigurationProvider and TelephonyAccess. It
 * is the only factory here that takes the IO dispatcher rather than the default one.
 */
public final class SyncUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 bindingProvider;

    private final a_2 localProvider;

    private final a_2 remoteProvider;

    /**
     * bindingProvider must yield DispatcherHolder.IoDispatcher. Wiring in the default-dispatcher
     * provider the other factories use compiles but throws ClassCastException in get().
     */
    public SyncUseCaseFactory(DataModule component, a_2 bindingProvider,
                              a_2 localProvider,
                              a_2 remoteProvider) {
        this.component = component;
        this.bindingProvider = bindingProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
    }

    public static SyncUseCaseFactory create(DataModule component, a_2 bindingProvider,
                                            a_2 localProvider,
                                            a_2 remoteProvider) {
        return new SyncUseCaseFactory(component, bindingProvider, localProvider, remoteProvider);
    }

    public static AppRepository provideSyncUseCase(DataModule component, DispatcherHolder.IoDispatcher bindingMatcher,
                                                   ConfigurationProvider local, TelephonyAccess remote) {
        return (AppRepository) b_2.d(component.provideAppRepository(bindingMatcher, local, remote));
    }

    @Override
    public AppRepository get() {
        return provideSyncUseCase(component, (DispatcherHolder.IoDispatcher) bindingProvider.get(), (ConfigurationProvider) localProvider.get(), (TelephonyAccess) remoteProvider.get());
    }
}
