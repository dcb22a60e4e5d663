/*
 * Builds an Outline from a long size, a layout direction and a density.
 */
package app.render;

import app.layout.Density;
import app.layout.LayoutDirection;

public interface OutlineFactory {

    Outline createOutline(long size, LayoutDirection layoutDirection, Density density);
}
