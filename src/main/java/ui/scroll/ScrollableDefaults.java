/*
 * Returns the shared PlatformScrollAdjuster instance. The composer's f and E calls bracket the
 * lookup on every path, and m_2.W runs under the same m_2.M check as the earlier m_2.X call.
 */
package ui.scroll;

import I.k_2;
import I.m_2;

public abstract class ScrollableDefaults {
    public static final ScrollAdjuster platformScrollConfig(k_2 composer, int changed) {
        composer.f(-1485272842);
        if (m_2.M()) {
            m_2.X(-1485272842, changed, -1, "androidx.compose.foundation.gestures.platformScrollConfig (AndroidScrollable.android.kt:27)");
        }
        ScrollAdjuster config = PlatformScrollAdjuster.INSTANCE;
        if (m_2.M()) {
            m_2.W();
        }
        composer.E();
        return config;
    }
}
