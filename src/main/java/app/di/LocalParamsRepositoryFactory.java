/*
 * Dagger provider for LocalParamsRepository with a single input. get() takes an object from a raw
 * provider, casts it to Context, and hands it to the module's shared-preferences source method. A
 * provider that yields anything other than a Context compiles but throws ClassCastException at
 * get().
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import params.LocalParamsRepository;
import javax.inject.Provider;

/**
 * Yields a LocalParamsRepository from DataModule.provideSharedPreferencesSource, which takes only
 * the Context.
 */
public final class LocalParamsRepositoryFactory implements Provider {
    private final DataModule component;

    private final Provider contextProvider;

    public LocalParamsRepositoryFactory(DataModule component, Provider contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static LocalParamsRepositoryFactory create(DataModule component, Provider contextProvider) {
        return new LocalParamsRepositoryFactory(component, contextProvider);
    }

    public static LocalParamsRepository provideLocalParamsRepository(DataModule component, Context context) {
        // Null from the module becomes a NullPointerException, and a non-null result is cast to
        // LocalParamsRepository.
        return (LocalParamsRepository) Preconditions.checkNotNullFromProvides(component.provideSharedPreferencesSource(context));
    }

    @Override
    public LocalParamsRepository get() {
        return provideLocalParamsRepository(component, (Context) contextProvider.get());
    }
}
