package app.res2;

import biz.fenrerel.app.R;

/** Colours of the form elements; each hands on to the generated R. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int color_active = R.color.status_active;
    public static final int color_inactive = R.color.status_inactive;
}
