package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import strings.MultiStrings;
import javax.inject.Provider;

/**
 * Yields a MultiStrings from DataModule.provideSettingsSource, built from the Context alone. The
 * preferences naming does not match the type.
 */
public final class PreferencesFactory implements Provider {
    private final DataModule component;

    private final Provider contextProvider;

    public PreferencesFactory(DataModule component, Provider contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(DataModule component, Provider contextProvider) {
        return new PreferencesFactory(component, contextProvider);
    }

    public static MultiStrings providePreferences(DataModule component, Context context) {
        return (MultiStrings) Preconditions.checkNotNullFromProvides(component.provideSettingsSource(context));
    }

    @Override
    public MultiStrings get() {
        return providePreferences(component, (Context) contextProvider.get());
    }
}
