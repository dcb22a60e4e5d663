package biz.fenrerel.consistview.elements_ids

/**
 * Ids of the colour picker's events.
 */
enum class ColorPickerEventID {
    COLOR_PICKER_UNSELECTED,
    COLOR_PICKER_VALUE
}
