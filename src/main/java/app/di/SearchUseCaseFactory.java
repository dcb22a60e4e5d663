package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import D6.b_2;
import R6.a_2;
import calculation.CalculationRepository;

/**
 * Yields a CalculationRepository from DataModule.provideCalculationRepository. The search naming
 * does not match the type returned.
 */
public final class SearchUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public SearchUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static SearchUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        return new SearchUseCaseFactory(component, queryProvider, argsProvider);
    }

    /**
     * Takes the default dispatcher, not the IO one. The module result passes through b_2.d before
     * it is cast to CalculationRepository.
     */
    public static CalculationRepository provideSearchUseCase(DataModule component, ServerRequestSender query,
                                                             DispatcherHolder.DefaultDispatcher dispatcher) {
        return (CalculationRepository) b_2.d(component.provideCalculationRepository(query, dispatcher));
    }

    @Override
    public CalculationRepository get() {
        return provideSearchUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
