/*
 * Supplies CalculationRepository to Dagger by calling DataModule.provideCalculationRepository with
 * a ServerRequestSender and a dispatcher drawn from two raw providers. The providers are untyped,
 * so get() casts their results. The first must yield a ServerRequestSender and the second a
 * DefaultDispatcher. A wrongly wired provider still compiles but throws ClassCastException on the
 * first get(). Each get() builds through the module again, with no caching.
 */
package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.CalculationRepository;

/**
 * Yields a CalculationRepository from DataModule.provideCalculationRepository.
 */
public final class CalculationRepositoryFactory implements Provider {
    private final DataModule component;

    private final Provider queryProvider;

    private final Provider argsProvider;

    public CalculationRepositoryFactory(DataModule component, Provider queryProvider, Provider argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static CalculationRepositoryFactory create(DataModule component, Provider queryProvider, Provider argsProvider) {
        return new CalculationRepositoryFactory(component, queryProvider, argsProvider);
    }

    /**
     * Takes the default dispatcher, not the IO one. The module result passes through b_2.d before
     * it is cast to CalculationRepository.
     */
    public static CalculationRepository provideCalculationRepository(DataModule component, ServerRequestSender query,
                                                             DispatcherHolder.DefaultDispatcher dispatcher) {
        // The module's result is checked for null, which throws NullPointerException, and then
        // cast to CalculationRepository.
        return (CalculationRepository) Preconditions.checkNotNullFromProvides(component.provideCalculationRepository(query, dispatcher));
    }

    @Override
    public CalculationRepository get() {
        return provideCalculationRepository(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
