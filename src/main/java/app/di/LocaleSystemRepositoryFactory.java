/*
 * Supplies the LocaleSystemRepository binding from the module's settings-storage method. That
 * method needs no dependencies, so the factory holds only the DataModule.
 */
package app.di;

import locale.LocaleSystemRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes no providers. Every get() calls DataModule.provideSettingsStorage with no inputs and
 * returns the result as a LocaleSystemRepository.
 */
public final class LocaleSystemRepositoryFactory implements Provider {
    private final DataModule component;

    public LocaleSystemRepositoryFactory(DataModule component) {
        this.component = component;
    }

    public static LocaleSystemRepositoryFactory create(DataModule component) {
        return new LocaleSystemRepositoryFactory(component);
    }

    public static LocaleSystemRepository provideLocaleSystemRepository(DataModule component) {
        // checkNotNullFromProvides rejects a null module result with NullPointerException. The
        // cast then throws ClassCastException if the object is not a LocaleSystemRepository.
        return (LocaleSystemRepository) Preconditions.checkNotNullFromProvides(component.provideSettingsStorage());
    }

    @Override
    public LocaleSystemRepository get() {
        return provideLocaleSystemRepository(component);
    }
}
