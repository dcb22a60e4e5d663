package app.booking.api

/**
 * Booking actions of the booking data manager; the lowercased name is the server action.
 */
enum class ApiAction {
    GET_LIST_FULL_BOOKING,
    GET_CALENDAR_BOOKING_DAYS_NEW,
    GET_CALENDAR_BOOKING_DAYS_BY_RENT_OBJECT,
    GET_BOOKING_BY_ID
}
