package app.res;

import biz.fenrerel.app.R;

/** Raw resources read by the print-form use cases; each hands on to R. */
public final class RawResources {
    private RawResources() {
    }

    /** The receipt print form definition (JSON). */
    public static final int formResId = R.raw.receipt_form;
}
