/*
 * Names in app.res for the string ids that data sources and text helpers read: months, weekday
 * abbreviations, indexed strings, client captions and network errors. Each field holds the same
 * int as its R.string entry, so an id taken from here and one taken from R are interchangeable.
 */
package app.res;

import biz.fenrerel.app.R;

/** String resources read by data sources and localized text helpers; each hands on to R. */
public final class StringRes {
    /**
     * Private and empty, so the class is used only through its static ids.
     */
    private StringRes() {
    }

    /**
     * The months run from january to december in calendar order, one id each.
     */
    public static final int january = R.string.january;
    public static final int february = R.string.february;
    public static final int march = R.string.march;
    public static final int april = R.string.april;
    public static final int may = R.string.may;
    public static final int june = R.string.june;
    public static final int july = R.string.july;
    public static final int august = R.string.august;
    public static final int september = R.string.september;
    public static final int october = R.string.october;
    public static final int november = R.string.november;
    public static final int december = R.string.december;
    /**
     * The weekday ids are declared from mo to su, seven in all.
     */
    public static final int mo = R.string.mo;
    public static final int tu = R.string.tu;
    public static final int we = R.string.we;
    public static final int th = R.string.th;
    public static final int fr = R.string.fr;
    public static final int sa = R.string.sa;
    public static final int su = R.string.su;
    public static final int first_indexed_string = R.string.first_indexed_string;
    public static final int second_indexed_string = R.string.second_indexed_string;
    public static final int third_indexed_string = R.string.third_indexed_string;
    public static final int client = R.string.client;
    public static final int caption_full_name = R.string.caption_full_name;
    public static final int phone_number = R.string.phone_number;
    public static final int connection_error = R.string.connection_error;
    public static final int network_error = R.string.network_error;
}
