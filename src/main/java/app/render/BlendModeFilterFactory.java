/*
 * Singleton that builds an Android BlendModeColorFilter from a long color and an int blend-mode
 * code.
 */
package app.render;

import android.graphics.BlendModeColorFilter;

final class BlendModeFilterFactory {
    public static final BlendModeFilterFactory INSTANCE = new BlendModeFilterFactory();

    private BlendModeFilterFactory() {
    }

    public final BlendModeColorFilter createColorFilter(long color, int blendMode) {
        // The guard check runs before either conversion is attempted.
        BlendModeFilterGuard.check();
        return BlendModeColorFilters.create(ColorConversions.toArgb(color), BlendModes.toAndroidBlendMode(blendMode));
    }
}
