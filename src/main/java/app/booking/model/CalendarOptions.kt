package app.booking.model

/**
 * Meals of a booking; a non-null value means the meal is included. The booking keeps them as the
 * bit mask 1 (breakfast), 2 (lunch), 4 (dinner).
 */
data class CalendarOptions(
    var breakfast: Int?,
    var lunch: Int?,
    var dinner: Int?
)
