package app.element

/**
 * Events a single form element publishes.
 */
enum class ElementEvent {
    SWITCH_STATUS_BOOKING
}
