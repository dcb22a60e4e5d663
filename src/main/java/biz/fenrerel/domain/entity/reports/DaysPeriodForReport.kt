package biz.fenrerel.domain.entity.reports

import app.booking.DomainEntity

/**
 * A period of epoch days, both ends included.
 */
class DaysPeriodForReport(
    val startDay: Int,
    val endDay: Int
) : DomainEntity
