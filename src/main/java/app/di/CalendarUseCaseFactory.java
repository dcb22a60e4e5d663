package app.di;

import app.dispatch.DispatcherHolder;
import app.net.ServerRequestSender;
import remote.RemoteUserRepository;
import D6.b_2;
import R6.a_2;

/**
 * Yields the RemoteUserRepository from DataModule.provideRemoteUserRepository, built from a
 * request sender and the default dispatcher. The calendar naming does not match the type.
 */
public final class CalendarUseCaseFactory implements a_2 {
    private final DataModule component;

    private final a_2 queryProvider;

    private final a_2 argsProvider;

    public CalendarUseCaseFactory(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        this.component = component;
        this.queryProvider = queryProvider;
        this.argsProvider = argsProvider;
    }

    public static CalendarUseCaseFactory create(DataModule component, a_2 queryProvider, a_2 argsProvider) {
        return new CalendarUseCaseFactory(component, queryProvider, argsProvider);
    }

    public static RemoteUserRepository provideCalendarUseCase(DataModule component,
                                                              ServerRequestSender query,
                                                              DispatcherHolder.DefaultDispatcher dispatcher) {
        return (RemoteUserRepository) b_2.d(component.provideRemoteUserRepository(query, dispatcher));
    }

    @Override
    public RemoteUserRepository get() {
        return provideCalendarUseCase(component, (ServerRequestSender) queryProvider.get(), (DispatcherHolder.DefaultDispatcher) argsProvider.get());
    }
}
