/*
 * Path measuring contract: drawPath takes a path; getLength and isPointInPath query it.
 */
package app.render;

public interface PathMeasurer {
    void drawPath(VectorPath path, boolean startWithMoveTo);

    float getLength();

    boolean isPointInPath(float x, float y, VectorPath pathToTarget, boolean pathMustCoincide);
}
