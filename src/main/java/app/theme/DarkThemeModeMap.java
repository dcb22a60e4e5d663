/*
 * Lookup table indexed by DarkThemeMode.ordinal(): DISABLED, ENABLED and AUTO map to 1, 2 and 3,
 * and any other constant keeps the array default 0.
 */
package app.theme;

import ru.tinkoff.acquiring.sdk.models.DarkThemeMode;

// Maps DarkThemeMode ordinals to the case numbers used by switch statements
public abstract class DarkThemeModeMap {
    /**
     * The array is sized from values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$ru$tinkoff$acquiring$sdk$models$DarkThemeMode = new int[DarkThemeMode.values().length];

    static {
        $SwitchMap$ru$tinkoff$acquiring$sdk$models$DarkThemeMode[DarkThemeMode.DISABLED.ordinal()] = 1;
        $SwitchMap$ru$tinkoff$acquiring$sdk$models$DarkThemeMode[DarkThemeMode.ENABLED.ordinal()] = 2;
        $SwitchMap$ru$tinkoff$acquiring$sdk$models$DarkThemeMode[DarkThemeMode.AUTO.ordinal()] = 3;
    }
}
