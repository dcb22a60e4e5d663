package app.di;

import system.LocaleSystemRepository;
import D6.b_2;
import R6.a_2;

/**
 * Takes no providers. Every get() calls DataModule.provideSettingsStorage with no inputs and
 * returns the result as a LocaleSystemRepository.
 */
public final class ClockFactory implements a_2 {
    private final DataModule component;

    public ClockFactory(DataModule component) {
        this.component = component;
    }

    public static ClockFactory create(DataModule component) {
        return new ClockFactory(component);
    }

    public static LocaleSystemRepository provideClock(DataModule component) {
        return (LocaleSystemRepository) b_2.d(component.provideSettingsStorage());
    }

    @Override
    public LocaleSystemRepository get() {
        return provideClock(component);
    }
}
