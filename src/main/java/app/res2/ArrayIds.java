package app.res2;

import biz.fenrerel.app.R;

/** String arrays; each hands on to the generated R. */
public final class ArrayIds {
    private ArrayIds() {
    }

    public static final int month_string_array = R.array.month_string_array;
}
