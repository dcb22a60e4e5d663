/*
 * Three positions a row can hold: top, middle or bottom.
 */
package biz.fenrerel.app.ui.screen.subscribes;

public enum RowPosition {
    TOP,
    MIDDLE,
    BOTTOM
}
