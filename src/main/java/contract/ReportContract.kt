package contract

import biz.fenrerel.domain.entity.UseCaseResult
import biz.fenrerel.domain.entity.reports.BookingShortReport
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport

/**
 * The reports the server builds over a period of days.
 */
interface ReportContract {
    interface Store {
        suspend fun fetchShortReport(report: DaysPeriodForReport): UseCaseResult<BookingShortReport>
    }
}
