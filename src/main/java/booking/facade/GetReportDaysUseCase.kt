package booking.facade

import contract.ReportContract.Store as RensaLiaMapper
import biz.fenrerel.domain.entity.reports.DaysPeriodForReport

class GetReportDaysUseCase(private val remoteRepository: RensaLiaMapper) {


    /**
     * Goes straight to the mapper rather than through RensaLiaRepository, and returns the
     * result unmapped.
     */
    suspend fun loadReportDays(dateFrom: Int, dateTo: Int) = remoteRepository.fetchShortReport(DaysPeriodForReport(dateFrom, dateTo))

}
