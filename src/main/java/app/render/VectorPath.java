/*
 * Contract for building vector paths from absolute and relative move, line, quadratic and cubic
 * segments, rectangles and rounded rectangles, with combining, translating, resetting and
 * convexity or emptiness queries. Offsets travel as long values, and addPath$default fills in a
 * default offset for addPath.
 */
package app.render;

import app.geometry.Bounds;
import app.geometry.Position;
import app.geometry.RoundedBounds;

public interface VectorPath {

    /**
     * Refers to the single instance that Companion creates for itself.
     */
    Companion COMPANION = Companion.INSTANCE;

    // Default-argument helper: bit 2 of the mask replaces the offset with the origin
    static void addPath$default(VectorPath path, VectorPath other, long offset, int mask, Object handler) {
        // A non-null handler is rejected before anything is added to the path.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPath-Uv8p0NA");
        }
        // Example: mask 3 gives 3 & 2 = 2, so other is added at Position.Companion.origin(); mask
        // 1 gives 0, so the caller's offset is kept.
        path.addPath(other, (mask & 2) != 0 ? Position.Companion.origin() : offset);
    }

    void addPath(VectorPath path, long offset);

    void addRect(Bounds rect);

    void addRoundRect(RoundedBounds roundRect);

    void close();

    boolean combine(VectorPath path1, VectorPath path2, int operation);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    boolean isConvex();

    boolean isEmpty();

    void lineTo(float x, float y);

    void moveTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);

    void relativeCubicTo(float x1, float y1, float x2, float y2, float x3,
                         float y3);

    void relativeLineTo(float x, float y);

    void relativeMoveTo(float x, float y);

    void relativeQuadTo(float x1, float y1, float x2, float y2);

    void reset();

    void setFillType(int fillType);

    void translate(long offset);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
