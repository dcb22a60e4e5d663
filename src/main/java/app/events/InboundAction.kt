package app.events

/**
 * Ids of data that a mediator pushes into form elements.
 */
enum class InboundAction {
    COLOR_PICKER_UNSELECTED,
    COLOR_PICKER_VALUE,
    COMMENT_MESSAGE,
    COUNTER_COLD_WATER,
    COUNTER_ELECTRICITY,
    COUNTER_GAS,
    COUNTER_HEATING,
    COUNTER_HOT_WATER,
    SELECTED_RENT_OBJECT,
    SET_RENT_OBJECTS_LIST
}
