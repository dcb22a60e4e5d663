package ui.scroll;

import W6.d_2;

/**
 * Adds pre-fling and post-fling hooks on top of F0.d_2.
 */
public interface NestedScrollHandler extends F0.d_2 {

    Object onPreFling(d_2 continuation);

    Object onPostFling(d_2 continuation);
}
