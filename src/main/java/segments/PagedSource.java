/*
 * Indexed item source: count, item and key per index, an index map, and composing one item.
 */
package segments;

import androidx.compose.runtime.Composer;

import java.util.Map;

public interface PagedSource {
    void bindItem(int index, Composer composer, int flags);

    int getCount();

    Map getIndexMap();

    Object getItem(int index);

    Object getItemKey(int index);
}
