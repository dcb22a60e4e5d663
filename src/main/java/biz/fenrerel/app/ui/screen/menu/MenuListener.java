/*
 * Callback notified when the chess item of the menu is clicked.
 */
package biz.fenrerel.app.ui.screen.menu;

public interface MenuListener {
    void onClickChessItem();
}
