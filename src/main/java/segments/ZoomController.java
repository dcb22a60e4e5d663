/*
 * Exposes scroll spec, scale and readiness, plus continuation-taking scroll-to-item and fling
 * calls.
 */
package segments;

import continuations.Continuation;

import semantics.ScrollSpec;

public interface ZoomController {
    ScrollSpec getSpec();

    float getScale();

    boolean isReady();

    Object scrollToItem(int index, Continuation continuation);

    Object flingBy(float delta, Continuation continuation);
}
