/*
 * Contract for a view element that exposes an integer id and a display caption.
 */
package biz.fenrerel.app.ui.screen.counters;

public interface ConsistViewElement {
    int id();
    String caption();
}
