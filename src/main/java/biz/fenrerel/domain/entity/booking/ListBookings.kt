/*
 * Pairs a list of bookings with a Params that holds start and end days.
 */
package biz.fenrerel.domain.entity.booking

class ListBookings(
    val params: Params,
    val result: List<Booking>) {
    class Params(val start_day: Int, val end_day: Int)
}
