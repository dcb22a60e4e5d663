package app.di;

import android.content.Context;
import D6.b_2;
import validation.MultiStrings;
import R6.a_2;

/**
 * Yields a MultiStrings from DataModule.provideSettingsSource, built from the Context alone. The
 * preferences naming does not match the type.
 */
public final class PreferencesFactory implements a_2 {
    private final DataModule component;

    private final a_2 contextProvider;

    public PreferencesFactory(DataModule component, a_2 contextProvider) {
        this.component = component;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(DataModule component, a_2 contextProvider) {
        return new PreferencesFactory(component, contextProvider);
    }

    public static MultiStrings providePreferences(DataModule component, Context context) {
        return (MultiStrings) b_2.d(component.provideSettingsSource(context));
    }

    @Override
    public MultiStrings get() {
        return providePreferences(component, (Context) contextProvider.get());
    }
}
