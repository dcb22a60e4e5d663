package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import params.LocalParamsRepository;
import javax.inject.Provider;

/**
 * Yields a LocalParamsRepository from DataModule.provideSharedPreferencesSource, which takes only
 * the Context.
 */
public final class ContextStoreFactory implements Provider {
    private final DataModule component;

    private final Provider contextProvider;

    public ContextStoreFactory(DataModule component, Provider contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(DataModule component, Provider contextProvider) {
        return new ContextStoreFactory(component, contextProvider);
    }

    public static LocalParamsRepository provideContextStore(DataModule component, Context context) {
        return (LocalParamsRepository) Preconditions.checkNotNullFromProvides(component.provideSharedPreferencesSource(context));
    }

    @Override
    public LocalParamsRepository get() {
        return provideContextStore(component, (Context) contextProvider.get());
    }
}
