package segments;

import layout.LayoutScope;

import java.util.List;

public interface PageLoader extends LayoutScope {
    /**
     * Returns the pages for index, with bounds passed as one long.
     */
    List loadPages(int index, long bounds);
}
