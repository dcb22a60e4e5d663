package app.res2;

import biz.fenrerel.app.R;

/** Menus of the form elements; each hands on to the generated R. */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int PICTURE_MENU = R.menu.menu_picture;
}
