/*
 * Names in app.res2 for the R.id values that form elements and list rows pass to findViewById.
 * Upper-case and camel-case names sit side by side, and some pairs hold the same id, so code that
 * tells views apart by these ints treats such a pair as one view.
 */
package app.res2;

import biz.fenrerel.app.R;

/** View ids the form elements look up; each hands on to the generated R. */
public final class ViewIds {
    /**
     * Private so the holder is never instantiated.
     */
    private ViewIds() {
    }

    /**
     * These are the date-period buttons for begin and end; their text views are TEXT_DATE_BEGIN
     * and TEXT_DATE_END.
     */
    public static final int DATE_BEGIN_BUTTON = R.id.date_begin_button;
    public static final int DATE_END_BUTTON = R.id.date_end_button;
    public static final int EDIT_PAYMENT = R.id.edit_payment;
    public static final int EDIT_PREPAYMENT = R.id.edit_prepayment;
    public static final int MENU_GALLERY = R.id.menu_gallery;
    public static final int MENU_MOVE = R.id.menu_move;
    public static final int MENU_REPLACE = R.id.menu_replace;
    public static final int MENU_VIEW = R.id.menu_view;
    public static final int PICTURE_GRID = R.id.picture_grid;
    public static final int TEXT_DATE_BEGIN = R.id.text_date_begin;
    /**
     * Holds the same value as text_date_end further down.
     */
    public static final int TEXT_DATE_END = R.id.text_date_end;
    /**
     * Holds the same value as text_item further down.
     */
    public static final int TEXT_ITEM = R.id.text_item;
    public static final int butFieldEditFullname = R.id.but_field_edit_fullname;
    public static final int butFieldPhoneCall = R.id.but_field_phone_call;
    public static final int butFieldSendMessage = R.id.but_field_send_message;
    public static final int button_arrow = R.id.button_arrow;
    public static final int calendar_view = R.id.calendar_view;
    public static final int caption = R.id.caption;
    /**
     * Card row views: background, date, delete, logo and number.
     */
    public static final int cardBackground = R.id.card_background;
    public static final int cardDate = R.id.card_date;
    public static final int cardDelete = R.id.card_delete;
    public static final int cardLogo = R.id.card_logo;
    public static final int cardNumber = R.id.card_number;
    public static final int check_scheme = R.id.check_scheme;
    /**
     * composeView and compose_view hold one id; LayoutIds.composeView is a layout, not this id.
     */
    public static final int composeView = R.id.compose_view;
    public static final int compose_view = R.id.compose_view;
    public static final int editFieldValue = R.id.edit_field_value;
    /**
     * The colour frames are main, second and single.
     */
    public static final int frameMainColor = R.id.frame_main_color;
    public static final int frameSecondColor = R.id.frame_second_color;
    public static final int frameSingleColor = R.id.frame_single_color;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int item_text_view = R.id.item_text_view;
    public static final int label = R.id.label;
    public static final int layoutBackground = R.id.layout_background;
    public static final int layout_date_end = R.id.layout_date_end;
    public static final int layout_date_start = R.id.layout_date_start;
    public static final int layout_select_number = R.id.layout_select_number;
    public static final int overlay = R.id.overlay;
    public static final int progress = R.id.progress;
    /**
     * rec_horizontal and recycler_view are two distinct list ids.
     */
    public static final int rec_horizontal = R.id.rec_horizontal;
    public static final int recycler_view = R.id.recycler_view;
    public static final int spinner_consist = R.id.spinner_consist;
    /**
     * These are the two time spinners, begin then end.
     */
    public static final int spinner_time_begin = R.id.spinner_time_begin;
    public static final int spinner_time_end = R.id.spinner_time_end;
    public static final int switch_status_booking = R.id.switch_status_booking;
    /**
     * switch_value is an alias that resolves to switch_status_booking, so both names find the same
     * switch.
     */
    public static final int switch_value = R.id.switch_status_booking;
    public static final int textFieldCaption = R.id.text_field_caption;
    public static final int text_date_end = R.id.text_date_end;
    /**
     * text_date_start is not TEXT_DATE_BEGIN: they name different R.id entries, text_date_start
     * and text_date_begin.
     */
    public static final int text_date_start = R.id.text_date_start;
    public static final int text_item = R.id.text_item;
    public static final int text_month_year = R.id.text_month_year;
    public static final int text_select_number_value = R.id.text_select_number_value;
    public static final int text_status = R.id.text_status;
    public static final int title = R.id.title;
    public static final int unselectIcon = R.id.unselect_icon;
}
