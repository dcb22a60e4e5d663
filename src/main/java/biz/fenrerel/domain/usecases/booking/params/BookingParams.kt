/*
 * Sealed set of booking query parameters: by booking id, a day range, or a day range with rent
 * object.
 */
package biz.fenrerel.domain.usecases.booking.params

sealed class BookingParams {
    class BookingById(val id: Int): BookingParams()
    class DaysPeriod(val start_day: Int, val end_day: Int) : BookingParams()
    class DaysPeriodWithRentObject(val start_day: Int, val end_day: Int, val rent_object: Int) : BookingParams()
}
