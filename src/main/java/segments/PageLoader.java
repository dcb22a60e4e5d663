/*
 * A Compose measure scope that also loads pages for an index and bounds.
 */
package segments;

import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

public interface PageLoader extends MeasureScope {
    List loadPages(int index, long bounds);
}
