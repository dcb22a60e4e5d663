/*
 * Names in app.res2 for the layout ids that form elements and list rows inflate. Several names
 * share one layout, so changing that R.layout entry changes every name bound to it, and ids
 * compared for equality match across such aliases.
 */
package app.res2;

import biz.fenrerel.app.R;

/** Layouts of the form elements and list rows; each hands on to the generated R. */
public final class LayoutIds {
    /**
     * Private so the holder is never instantiated.
     */
    private LayoutIds() {
    }

    /**
     * ACTION_TEXT and element_hint_text both point to element_text.
     */
    public static final int ACTION_TEXT = R.layout.element_text;
    public static final int DATE_PERIOD = R.layout.element_date_period;
    public static final int PAYMENT = R.layout.element_payment;
    public static final int PHOTO_GALLERY = R.layout.element_photo_gallery;
    public static final int cardItem = R.layout.item_card;
    /**
     * composeLayout, composeView, compose_element, formulasSelectBox, multi_text_box,
     * nutritionBox, prolongationBox and rentObjectSelectBox are eight names for element_compose.
     */
    public static final int composeLayout = R.layout.element_compose;
    /**
     * This is not the same value as ViewIds.composeView, which is an R.id, not an R.layout.
     */
    public static final int composeView = R.layout.element_compose;
    public static final int compose_element = R.layout.element_compose;
    public static final int countryItem = R.layout.item_country;
    public static final int dialog_calendar = R.layout.dialog_calendar;
    public static final int element_color_picker = R.layout.element_color_picker;
    public static final int element_contact = R.layout.element_contact;
    public static final int element_date_range = R.layout.element_date_range;
    public static final int element_hint_text = R.layout.element_text;
    public static final int element_select_number = R.layout.element_select_number;
    /**
     * element_spinner and spinner_element are the same layout; spinner_item below is a different
     * one, item_spinner.
     */
    public static final int element_spinner = R.layout.element_spinner;
    public static final int element_switch = R.layout.element_switch;
    public static final int element_time_period = R.layout.element_time_period;
    public static final int formulasSelectBox = R.layout.element_compose;
    public static final int imageItem = R.layout.item_image;
    public static final int itemColorPair = R.layout.item_color_pair;
    public static final int itemColorSingle = R.layout.item_color_single;
    public static final int itemColorUnselect = R.layout.item_color_unselect;
    public static final int itemField = R.layout.item_field;
    public static final int multi_text_box = R.layout.element_compose;
    public static final int nutritionBox = R.layout.element_compose;
    public static final int printFormItem = R.layout.item_print_form;
    public static final int prolongationBox = R.layout.element_compose;
    public static final int rentObjectSelectBox = R.layout.element_compose;
    public static final int spinner_element = R.layout.element_spinner;
    public static final int spinner_item = R.layout.item_spinner;
}
