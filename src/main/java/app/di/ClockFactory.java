package app.di;

import locale.LocaleSystemRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes no providers. Every get() calls DataModule.provideSettingsStorage with no inputs and
 * returns the result as a LocaleSystemRepository.
 */
public final class ClockFactory implements Provider {
    private final DataModule component;

    public ClockFactory(DataModule component) {
        this.component = component;
    }

    public static ClockFactory create(DataModule component) {
        return new ClockFactory(component);
    }

    public static LocaleSystemRepository provideClock(DataModule component) {
        return (LocaleSystemRepository) Preconditions.checkNotNullFromProvides(component.provideSettingsStorage());
    }

    @Override
    public LocaleSystemRepository get() {
        return provideClock(component);
    }
}
