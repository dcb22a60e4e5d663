package biz.fenrerel.domain.entity.reports

/**
 * The short report of a period: how many bookings it holds and the sums of their payments and
 * prepayments.
 */
class BookingShortReport(
    val count: Int,
    val payment: Int,
    val prepayment: Int
)
