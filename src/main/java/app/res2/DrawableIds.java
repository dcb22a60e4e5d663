package app.res2;

import biz.fenrerel.app.R;

/** Drawables of the form elements; each hands on to the generated R. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int breakfast = R.drawable.ic_meal_breakfast;
    public static final int lunch = R.drawable.ic_meal_lunch;
    public static final int dinner = R.drawable.ic_meal_dinner;
    public static final int errorIcon = R.drawable.ic_error;
    public static final int infoIcon = R.drawable.ic_info;
    public static final int readIcon = R.drawable.ic_read;
    public static final int writeIcon = R.drawable.ic_write;
}
