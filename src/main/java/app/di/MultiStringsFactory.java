/*
 * Wraps DataModule's provideSettingsSource as a raw Provider. Each get() asks contextProvider for
 * a Context and passes it, with the stored module, to the static provideMultiStrings, so the
 * module method runs again on every call.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import strings.MultiStrings;
import javax.inject.Provider;

/**
 * Yields a MultiStrings from DataModule.provideSettingsSource, built from the Context alone.
 */
public final class MultiStringsFactory implements Provider {
    private final DataModule component;

    private final Provider contextProvider;

    public MultiStringsFactory(DataModule component, Provider contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static MultiStringsFactory create(DataModule component, Provider contextProvider) {
        return new MultiStringsFactory(component, contextProvider);
    }

    public static MultiStrings provideMultiStrings(DataModule component, Context context) {
        // checkNotNullFromProvides throws NullPointerException if provideSettingsSource returns
        // null, so callers never receive null.
        return (MultiStrings) Preconditions.checkNotNullFromProvides(component.provideSettingsSource(context));
    }

    @Override
    public MultiStrings get() {
        // The cast assumes contextProvider yields a Context; any other type throws
        // ClassCastException before the module is called.
        return provideMultiStrings(component, (Context) contextProvider.get());
    }
}
