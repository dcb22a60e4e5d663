/*
 * Packs two floats' raw bits into one long, high then low.
 */
package app.render;

public abstract class FloatPairPacker {
    public static final long packFloats(float high, float low) {
        // Masking low with 0xffffffffL stops its sign bit from spreading into the high half.
        return (long) Float.floatToIntBits(high) << 32 | Float.floatToIntBits(low) & 0xffffffffL;
    }
}
