package app.di;

import android.content.Context;
import D6.b_2;
import params.LocalParamsRepository;
import R6.a_2;

/**
 * Yields a LocalParamsRepository from DataModule.provideSharedPreferencesSource, which takes only
 * the Context.
 */
public final class ContextStoreFactory implements a_2 {
    private final DataModule component;

    private final a_2 contextProvider;

    public ContextStoreFactory(DataModule component, a_2 contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static ContextStoreFactory create(DataModule component, a_2 contextProvider) {
        return new ContextStoreFactory(component, contextProvider);
    }

    public static LocalParamsRepository provideContextStore(DataModule component, Context context) {
        return (LocalParamsRepository) b_2.d(component.provideSharedPreferencesSource(context));
    }

    @Override
    public LocalParamsRepository get() {
        return provideContextStore(component, (Context) contextProvider.get());
    }
}
