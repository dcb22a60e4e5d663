/*
 * Supplies an AppRepository for dependency injection by delegating to
 * DataModule.provideAppRepository. The instance get() pulls an IO dispatcher, a
 * ConfigurationProvider and a TelephonyAccess from three raw Providers, casts each one, and hands
 * them to the static provideAppRepository. Callers that already hold those three arguments can use
 * the static method directly. Nothing is cached, so every get() asks each Provider again and calls
 * the module method anew.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.telephony.ConfigurationProvider;
import app.telephony.TelephonyAccess;
import app.config.AppRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppRepositoryFactory implements Provider {
    /**
     * Module instance whose provideAppRepository does the actual construction; it is kept for the
     * lifetime of the factory and used by every get().
     */
    private final DataModule component;

    /**
     * Yields the DispatcherHolder.IoDispatcher, as the cast in get() requires; a value of any
     * other type fails there with ClassCastException.
     */
    private final Provider bindingProvider;

    private final Provider localProvider;

    private final Provider remoteProvider;

    public AppRepositoryFactory(DataModule component, Provider bindingProvider,
                              Provider localProvider,
                              Provider remoteProvider) {
        this.component = component;
        this.bindingProvider = bindingProvider;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
    }

    public static AppRepositoryFactory create(DataModule component, Provider bindingProvider,
                                            Provider localProvider,
                                            Provider remoteProvider) {
        return new AppRepositoryFactory(component, bindingProvider, localProvider, remoteProvider);
    }

    /**
     * Null results from the module are rejected: checkNotNullFromProvides throws
     * NullPointerException instead of returning null.
     */
    public static AppRepository provideAppRepository(DataModule component, DispatcherHolder.IoDispatcher bindingMatcher,
                                                   ConfigurationProvider local, TelephonyAccess remote) {
        return (AppRepository) Preconditions.checkNotNullFromProvides(component.provideAppRepository(bindingMatcher, local, remote));
    }

    @Override
    public AppRepository get() {
        // Java evaluates arguments left to right, so the dispatcher, configuration and telephony
        // providers are queried in that order.
        return provideAppRepository(component, (DispatcherHolder.IoDispatcher) bindingProvider.get(), (ConfigurationProvider) localProvider.get(), (TelephonyAccess) remoteProvider.get());
    }
}
